/*
 * Builder for Shared$ExcludedUser protobuf messages, seeded from the default instance, with no
 * setters, so only the inherited builder methods apply.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import app.activity.Shared$ExcludedUser;

public final class ExcludedUserBuilder extends GeneratedMessageLite.Builder<Shared$ExcludedUser, ExcludedUserBuilder> implements MessageLiteOrBuilder {
    public ExcludedUserBuilder() {
        super(Shared$ExcludedUser.getDefaultInstance());
    }
}
