/*
 * Marker interface tying event messages and builders to the protobuf lite read contract.
 */
package android.proto.events;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EventOrBuilder extends MessageLiteOrBuilder {
}
