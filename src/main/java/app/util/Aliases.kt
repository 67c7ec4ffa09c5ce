/*
 * Gives the settings, trace and action-throttle services extra names in this package, with two
 * names for the same settings service.
 */
package app.util

typealias ConsentHelper = com.ralvolio.naillibrary.services.SettingsService
typealias PrefsHelper = com.ralvolio.naillibrary.services.SettingsService
typealias PerformanceTracer = com.ralvolio.naillibrary.services.TraceService
typealias ClickTimestamps = com.ralvolio.naillibrary.services.ActionThrottleService
