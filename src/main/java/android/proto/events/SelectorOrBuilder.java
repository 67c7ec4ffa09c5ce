/*
 * Marker interface for selector messages and builders, adding nothing beyond MessageLiteOrBuilder.
 */
package android.proto.events;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SelectorOrBuilder extends MessageLiteOrBuilder {
}
