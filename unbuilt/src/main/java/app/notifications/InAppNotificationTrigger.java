/*
 * Decides whether to queue in-app notification work on the CrashReportUploader's task queue. While
 * SupportState.active is set, it queues an f_2 task built from this trigger and ignores the
 * message. Otherwise it queues a DispatchRunnable carrying the message, but only if the
 * "enable_inapp_notificaiton" flag is on.
 */
package app.notifications;

import android.app.Application;
import android.content.Context;

import androidx.activity.f_2;

import app.crashreport.CrashReportUploader;
import app.diagnostics.AppHelper;
import app.tasks2.DispatchRunnable;

import com.appodeal.ads.adapters.iab.unified.h_2;

import support.SupportState;

import java.lang.ref.WeakReference;

public final class InAppNotificationTrigger implements NotificationSink {

    public WeakReference pendingActivity;
    public final Context context;
    public final AppHelper tracker;
    public final h_2 featureFlags;
    public final CrashReportUploader dispatcher;

    public InAppNotificationTrigger(Application application, AppHelper tracker, h_2 featureFlags, CrashReportUploader dispatcher) {
        this.context = application;
        this.tracker = tracker;
        this.featureFlags = featureFlags;
        this.dispatcher = dispatcher;
    }

    public final void showInAppNotification(String messageBody) {
        CrashReportUploader dispatcher = this.dispatcher;
        if (SupportState.active) {
            dispatcher.submitTask(new f_2(this, 29));
            return;
        }
        h_2 featureFlags = this.featureFlags;
        if (featureFlags.j("enable_inapp_notificaiton")) {
            // SupportState.active is read again after the flag check; if it has become set by
            // then, nothing at all is queued, not even the f_2 task.
            if (SupportState.active) {
                return;
            }
            dispatcher.submitTask(new DispatchRunnable(10, this, messageBody));
        }
    }
}
