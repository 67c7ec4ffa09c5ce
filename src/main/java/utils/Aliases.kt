/*
 * Both aliases name the one library settings service type.
 */
package utils

typealias SettingsPrefs = com.ralvolio.naillibrary.services.SettingsService
typealias OnboardingPrefs = com.ralvolio.naillibrary.services.SettingsService
