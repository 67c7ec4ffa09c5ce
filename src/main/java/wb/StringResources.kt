/*
 * Lets this package call the library's RCValues type StringResources.
 */
package wb

typealias StringResources = com.ralvolio.naillibrary.util.RCValues
