/*
 * Gives AdManager the name AppPreferences in this package.
 */
package storage

typealias AppPreferences = app.util.AdManager
