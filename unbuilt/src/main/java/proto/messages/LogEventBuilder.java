/*
 * Builds a Core$LogEvent from its default instance. Setters and addArgs call copyOnWrite before
 * writing, while the two getters read instance directly.
 */
package proto.messages;

import com.google.protobuf.c6_2;
import com.google.protobuf.n8_2;

import lr.core.Core$LogEvent;
import lr.utils.Utils$Value;

/**
 * Builder for {@link Core$LogEvent} messages.
 */
public final class LogEventBuilder extends c6_2 implements n8_2 {

    public LogEventBuilder() {
        super(Core$LogEvent.defaultInstance());
    }

    public final LogLevel getLogLevel2() {
        return ((Core$LogEvent) instance).getLogLevel();
    }

    public final void setLogLevel(LogLevel logLevel) {
        copyOnWrite();
        Core$LogEvent.setLogLevel((Core$LogEvent) instance, logLevel);
    }

    public final void setMessage(String stateInfo) {
        copyOnWrite();
        Core$LogEvent.setMessage((Core$LogEvent) instance, stateInfo);
    }

    /**
     * Returns the argument at the given index.
     */
    public final Utils$Value getArgs2(int index) {
        // Reads without copyOnWrite, as getLogLevel2 does, since nothing is written.
        return ((Core$LogEvent) instance).getArgs(index);
    }

    public final void addArgs(Utils$Value op) {
        copyOnWrite();
        Core$LogEvent.addArgs((Core$LogEvent) instance, op);
    }
}
