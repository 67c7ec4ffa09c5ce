/*
 * Three constants naming bitmap and WebP resource kinds, plus a not-set case.
 */
package android.proto.events;

public enum ResourceType {
    BITMAPRESOURCE,
    WEBPRESOURCE,
    RESOURCE_NOT_SET
}
