/*
 * Builds a Shared$Metadata.DeviceInfo protobuf-lite message, starting from its default instance.
 * Each setter calls copyOnWrite before handing the builder's instance to a static setter on the
 * message class, so changes go to the builder's own copy rather than to a message already returned
 * by build().
 */
package app.activity;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeviceInfoBuilder() {
        super(Shared$Metadata.DeviceInfo.getDefaultInstance());
    }

    public final void setDeviceId(String value) {
        copyOnWrite();
        Shared$Metadata.DeviceInfo.setDeviceId((Shared$Metadata.DeviceInfo) this.instance, value);
    }

    public final void setPlatformAndroid() {
        // The platform is always ANDROID here, because this setter takes no argument.
        Platform value = Platform.ANDROID;
        copyOnWrite();
        Shared$Metadata.DeviceInfo.setPlatform((Shared$Metadata.DeviceInfo) this.instance, value);
    }

    public final void setModel(String value) {
        copyOnWrite();
        Shared$Metadata.DeviceInfo.setModel((Shared$Metadata.DeviceInfo) this.instance, value);
    }

    public final void setOsVersion(String value) {
        copyOnWrite();
        Shared$Metadata.DeviceInfo.setOsVersion((Shared$Metadata.DeviceInfo) this.instance, value);
    }
}
