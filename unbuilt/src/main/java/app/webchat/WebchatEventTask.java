/*
 * Runs one webchat lifecycle callback chosen by eventType, mostly against the chat fragment
 * reached through the owner's weak host reference. On an authentication failure or a webchat error
 * it passes the error and loading views to a0_2.M0. On close it triggers the activity's back
 * press. On load it clears both views, cancels the support notification, zeroes the unread
 * counters and sends any failed-migration log to the page. The other cases touch only stored
 * state: calling a(), marking the push token synced, or clearing the anonymous user id map and
 * data. Cases that find the host gone return without effect.
 */
package app.webchat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.d_2;
import android.util.Log;

import androidx.appcompat.widget.p4_2;

import com.appodeal.ads.adapters.iab.unified.h_2;
import com.facebook.appevents.i_2;
import com.facebook.appevents.k_2;
import com.facebook.internal.a0_2;
import com.helpshift.activities.HSMainActivity;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

import core.SupportState;
import migration.MigrationManager;
import support.SupportHostRef;

public final class WebchatEventTask implements Runnable {
    public final int eventType;
    public final p4_2 owner;

    public WebchatEventTask(p4_2 owner, int i) {
        this.eventType = i;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str;
        int i = this.eventType;
        p4_2 owner = this.owner;
        // Cases 0, 4, 5 and default need the live host, while 1 to 3 work only on stored state.
        // Any eventType outside 0 to 5 is treated as a webchat error.
        switch (i) {
            case 0:
                WebchatHost webchatHost = (WebchatHost) ((WeakReference) owner.h).get();
                if (webchatHost != null) {
                    ClickHandler clickHandler = (ClickHandler) webchatHost;
                    i_2.E("HSChatFragment", "onUserAuthenticationFailure", null);
                    // This passes true for errorView and false for loadingView, the same pair the
                    // default branch uses.
                    a0_2.M0(clickHandler.errorView, true);
                    a0_2.M0(clickHandler.loadingView, false);
                    return;
                }
                return;
            case 1:
                ((d_2) owner.e).a();
                return;
            case 2:
                ((d_2) owner.d).l(Boolean.TRUE, "push_token_synced");
                return;
            case 3:
                d_2 settingsStore = (d_2) owner.d;
                SharedPreferences.Editor editor = ((SharedPreferences) ((h_2) ((h_2) settingsStore.a).b).b).edit();
                editor.remove("anon_user_id_map");
                // retry once if the first commit fails
                if (!editor.commit()) {
                    editor.commit();
                }
                ((h_2) settingsStore.a).w("anon_user_data", "{}");
                return;
            case 4:
                WebchatHost webchatHost2 = (WebchatHost) ((WeakReference) owner.h).get();
                if (webchatHost2 != null) {
                    ClickHandler clickHandler2 = (ClickHandler) webchatHost2;
                    i_2.E("HSChatFragment", "onWebchatClosed", null);
                    SupportHostRef supportHostRef = clickHandler2.supportHostRef;
                    if (supportHostRef != null) {
                        ((HSMainActivity) supportHostRef).onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                WebchatHost webchatHost3 = (WebchatHost) ((WeakReference) owner.h).get();
                if (webchatHost3 != null) {
                    ClickHandler clickHandler3 = (ClickHandler) webchatHost3;
                    i_2.E("HSChatFragment", "onWebchatLoaded", null);
                    // Unlike the error paths, a finished load passes false for both the loading
                    // view and the error view.
                    a0_2.M0(clickHandler3.loadingView, false);
                    a0_2.M0(clickHandler3.errorView, false);
                    Context context = clickHandler3.getContext();
                    if (context != null) {
                        i_2.E("AppUtil", "Cancelling notification", null);
                        NotificationManager notificationManager = com.bumptech.glide.f_2.U0(context);
                        if (notificationManager != null) {
                            // This cancels the notification posted under this tag with id 121;
                            // both must match for the cancel to apply.
                            notificationManager.cancel("hsft_notification_tag", 121);
                        }
                    }
                    // Both unread counters return to 0 once the chat has loaded and is shown.
                    SupportState.instance.counters.setCount(0, "unread_count");
                    SupportState.instance.counters.setCount(0, "push_unread_count");
                    MigrationManager migrationManager = SupportState.instance.migrationManager;
                    SharedPreferences sharedPreferences = migrationManager.prefs;
                    String migrationLog = "";
                    // The log is built only if it was not synced before and migration_state is
                    // neither 0 nor 1; otherwise migrationLog stays empty.
                    if (!sharedPreferences.getBoolean("mig_log_synced_with_webchat", false)) {
                        int migrationState = sharedPreferences.getInt("migration_state", 0);
                        if (migrationState != 1 && migrationState != 0) {
                            try {
                                str = sharedPreferences.getString("error_logs", "");
                                // When k_2.m0 accepts the stored logs, "[]" is used instead so the
                                // JSONArray parse still succeeds.
                                if (k_2.m0(str)) {
                                    str = "[]";
                                }
                                JSONArray errorLogs = new JSONArray(str);
                                JSONObject logObject = new JSONObject();
                                // For stored logs ["e1"], the result is an object with
                                // migration_state "FAILED", did set to the stored hs_did, and logs
                                // ["e1"].
                                logObject.put("migration_state", "FAILED");
                                logObject.put("did", migrationManager.configManager.getString("hs_did"));
                                logObject.put("logs", errorLogs);
                                migrationLog = logObject.toString();
                            } catch (Exception e) {
                                // Any failure here leaves migrationLog empty, so no script is
                                // sent.
                                Log.e("hsft_Migrator", "Error getting error logs for migration");
                            }
                        }
                    }
                    str = migrationLog;
                    if (k_2.v0(str)) {
                        // JSONObject.quote wraps the log in quotes and escapes it, so the script
                        // receives it as a single string argument.
                        clickHandler3.runScript("Helpshift('sdkxMigrationLog', " + JSONObject.quote(str) + " ) ", null);
                        return;
                    }
                    return;
                }
                return;
            default:
                WebchatHost webchatHost4 = (WebchatHost) ((WeakReference) owner.h).get();
                if (webchatHost4 != null) {
                    ClickHandler clickHandler4 = (ClickHandler) webchatHost4;
                    i_2.E("HSChatFragment", "onWebchatError", null);
                    // This is the same view handling as the authentication-failure case.
                    a0_2.M0(clickHandler4.errorView, true);
                    a0_2.M0(clickHandler4.loadingView, false);
                    return;
                }
                return;
        }
    }
}
