/*
 * Gives RCValues two names, one for string resources and one for remote config.
 */
package config

typealias StringResources = com.ralvolio.naillibrary.util.RCValues
typealias RemoteConfig = com.ralvolio.naillibrary.util.RCValues
