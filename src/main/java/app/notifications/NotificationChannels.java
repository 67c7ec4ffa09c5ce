/*
 * Gathers static one-line wrappers over Android platform calls. They create, look up and delete
 * notification channels, set a channel's description and light colour, and set a notification
 * builder's channel and group alert behaviour. Two unrelated helpers set text layout justification
 * and autofill importance. Every method uses APIs added in Android API level 26, so callers must
 * check the device level first. The methods keep no state, and each acts only on the object passed
 * in.
 */
package app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.text.StaticLayout;
import android.view.View;

public abstract class NotificationChannels {

    public static void setDefaultDescription(NotificationChannel channel) {
        channel.setDescription("Default Notifications");
    }

    public static void setRedLight(NotificationChannel channel) {
        channel.setLightColor(-65536);
    }

    /**
     * The id "In-app Support" must match the one used by getInAppChannel and deleteInAppChannel,
     * or those calls miss this channel.
     */
    public static NotificationChannel createInAppChannel() {
        return new NotificationChannel("In-app Support", "In-app Support", 3);
    }

    public static NotificationChannel getInAppChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("In-app Support");
    }

    public static NotificationChannel createDefaultChannel(String channelId) {
        return new NotificationChannel(channelId, "Default Notifications", 2);
    }

    public static void setGroupAlert(Notification.Builder builder, int groupAlert) {
        builder.setGroupAlertBehavior(groupAlert);
    }

    public static void setBuilderChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void clearDescription(NotificationChannel channel) {
        channel.setDescription("");
    }

    public static void deleteInAppChannel(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("In-app Support");
    }

    public static void setJustification(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void markAutofillImportant(View view) {
        view.setImportantForAutofill(1);
    }

    public static NotificationChannel createTapjoyChannel() {
        return new NotificationChannel("tapjoy", "Tapjoy", 3);
    }
}
