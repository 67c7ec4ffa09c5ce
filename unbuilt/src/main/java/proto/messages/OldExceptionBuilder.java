/*
 * Builder for Core$OldException that starts from the default instance and declares no setters of
 * its own.
 */
package proto.messages;

import com.google.protobuf.c6_2;
import com.google.protobuf.n8_2;

import lr.core.Core$OldException;

/**
 * Builder for {@link Core$OldException} messages.
 */
public final class OldExceptionBuilder extends c6_2 implements n8_2 {

    public OldExceptionBuilder() {
        super(Core$OldException.defaultInstance());
    }
}
