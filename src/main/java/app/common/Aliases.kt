/*
 * Gives RCValues two names in app.common; both aliases resolve to the same class.
 */
package app.common

typealias StringResources = com.ralvolio.naillibrary.util.RCValues
typealias RemoteConfigHelper = com.ralvolio.naillibrary.util.RCValues
