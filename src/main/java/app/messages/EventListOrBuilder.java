/*
 * Marker interface that adds nothing to the protobuf MessageLiteOrBuilder contract.
 */
package app.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EventListOrBuilder extends MessageLiteOrBuilder {
}
