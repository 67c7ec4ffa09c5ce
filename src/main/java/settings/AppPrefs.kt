/*
 * Gives SettingsService the name AppPrefs in this package.
 */
package settings

typealias AppPrefs = com.ralvolio.naillibrary.services.SettingsService
