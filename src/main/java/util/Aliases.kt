/*
 * Gives this package short names for library types; two aliases name the same RCValues type.
 */
package util

typealias ResettableLazyManager = com.ralvolio.naillibrary.util.ResettableLazyManager
typealias StringResources = com.ralvolio.naillibrary.util.RCValues
typealias RemoteConfigProvider = com.ralvolio.naillibrary.util.RCValues
