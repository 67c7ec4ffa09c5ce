/*
 * Fills a Core$Exception field by field, starting from its default instance. Every setter calls
 * copyOnWrite first and then writes through a static setter on the cast instance.
 */
package proto.messages;

import com.google.protobuf.c6_2;
import com.google.protobuf.n8_2;

import lr.core.Core$Exception;
import lr.utils.Utils$Value;

/**
 * Builder for {@link Core$Exception} messages.
 */
public final class ExceptionBuilder extends c6_2 implements n8_2 {

    public ExceptionBuilder() {
        super(Core$Exception.defaultInstance());
    }

    public final void setErrorCode(int handle) {
        // Keep this call before the write in every setter, because the write targets instance as
        // this call leaves it.
        copyOnWrite();
        Core$Exception.setErrorCode((Core$Exception) instance, handle);
    }

    public final void setMessage(String stateInfo) {
        copyOnWrite();
        Core$Exception.setMessage((Core$Exception) instance, stateInfo);
    }

    public final void setValue(Utils$Value op) {
        copyOnWrite();
        Core$Exception.setValue((Core$Exception) instance, op);
    }

    public final void setSource(String cfg) {
        copyOnWrite();
        Core$Exception.setSource((Core$Exception) instance, cfg);
    }

    /**
     * Sets the platform to {@link ClickHandler#ANDROID}.
     */
    public final void setPlatformAndroid() {
        // Takes no argument: the platform is always set to ClickHandler.ANDROID.
        ClickHandler imageVariant = ClickHandler.ANDROID;
        copyOnWrite();
        Core$Exception.setPlatform((Core$Exception) instance, imageVariant);
    }
}
