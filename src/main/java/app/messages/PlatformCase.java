/*
 * Enumerates three cases: BROWSERINFO, DEVICEINFO and PLATFORM_NOT_SET.
 */
package app.messages;

public enum PlatformCase {
    BROWSERINFO,
    DEVICEINFO,
    PLATFORM_NOT_SET
}
