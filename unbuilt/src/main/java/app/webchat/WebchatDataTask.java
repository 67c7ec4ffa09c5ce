/*
 * Runs one webchat-bridge action, chosen by eventType, on a payload string against state reached
 * through the owner object. The actions are: forward the payload to the host activity, save it as
 * the webchat config, merge or delete keys in the stored local_storage_data JSON, save generic SDK
 * fields, or record the issueExists flag. The cases that parse JSON catch the failure and pass it
 * to i_2.F instead of throwing. Any eventType other than 0 to 4 falls to the default branch.
 */
package app.webchat;

import android.support.v4.media.d_2;

import androidx.appcompat.widget.p4_2;

import com.appodeal.ads.adapters.iab.unified.h_2;
import com.facebook.appevents.i_2;
import com.facebook.appevents.k_2;
import com.helpshift.activities.HSMainActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.nails.db.ConfigManager;
import support.SupportHostRef;

public final class WebchatDataTask implements Runnable {
    public final int eventType;
    public final p4_2 owner;
    public final String payload;

    public WebchatDataTask(p4_2 owner, String payload, int i) {
        this.eventType = i;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.eventType;
        String payload = this.payload;
        p4_2 owner = this.owner;
        // 0 forwards to the host, 1 saves the config, 2 merges storage, 3 deletes storage keys, 4
        // saves generic data, and any other value records the issue flag.
        switch (i) {
            case 0: {
                // The host is held weakly and may already be gone; the task then does nothing.
                WebchatHost webchatHost = (WebchatHost) ((WeakReference) owner.h).get();
                if (webchatHost != null) {
                    SupportHostRef supportHostRef = ((ClickHandler) webchatHost).supportHostRef;
                    if (supportHostRef != null) {
                        ((HSMainActivity) supportHostRef).k(payload);
                    }
                }
                return;
            }
            case 1:
                ((ConfigManager) owner.c).saveConfig("webchat", payload);
                return;
            case 2: {
                ConfigManager configManager = (ConfigManager) owner.c;
                // The payload is used only when both k_2 checks on it pass; otherwise storage is
                // left alone.
                if (!k_2.m0(payload) && k_2.E0(payload)) {
                    try {
                        String stored = ((h_2) configManager.storage).r("local_storage_data");
                        // When the stored value passes k_2.v0 the payload is merged into it;
                        // otherwise the payload replaces it outright.
                        if (k_2.v0(stored)) {
                            // merge the new keys into the stored data
                            JSONObject update = new JSONObject(payload);
                            JSONObject merged = new JSONObject(stored);
                            Iterator<String> keys = update.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // Payload keys overwrite stored ones and other stored keys
                                // survive. Stored {"a":1,"b":2} merged with {"b":3,"c":4} gives
                                // {"a":1,"b":3,"c":4}.
                                merged.put(key, update.get(key));
                            }
                            ((h_2) configManager.storage).w("local_storage_data", merged.toString());
                        } else {
                            ((h_2) configManager.storage).w("local_storage_data", payload);
                        }
                    } catch (JSONException e) {
                        // If either string fails to parse in the merge path, the stored value
                        // stays unchanged, because the write happens only after both objects
                        // parse.
                        i_2.F("ConfigMangr", "error in storing local storage data", e);
                    }
                }
                return;
            }
            case 3: {
                ConfigManager configManager = (ConfigManager) owner.c;
                if (!k_2.m0(payload) && k_2.E0(payload)) {
                    String stored = ((h_2) configManager.storage).r("local_storage_data");
                    // With no stored data there is nothing to delete, so the payload is not even
                    // parsed.
                    if (!k_2.m0(stored)) {
                        try {
                            // The payload must be an object whose "data" array lists key names.
                            // {"data":["a","x"]} against stored {"a":1,"b":2} stores {"b":2}, and
                            // the absent key x is skipped. A missing or non-array "data" throws
                            // JSONException and nothing is written.
                            JSONArray keysToDelete = new JSONObject(payload).getJSONArray("data");
                            JSONObject data = new JSONObject(stored);
                            for (int index = 0; index < keysToDelete.length(); index++) {
                                String key = keysToDelete.getString(index);
                                if (data.has(key)) {
                                    data.remove(key);
                                }
                            }
                            ((h_2) configManager.storage).w("local_storage_data", data.toString());
                        } catch (JSONException e) {
                            i_2.F("ConfigMangr", "error in deleting local storage data", e);
                        }
                    }
                }
                return;
            }
            case 4: {
                h_2 genericData = (h_2) owner.f;
                if (!k_2.m0(payload) && k_2.E0(payload)) {
                    // Each field below is written to the same store on its own, so an absent field
                    // does not block the others.
                    Object dataStore = genericData.b;
                    try {
                        JSONObject object = new JSONObject(payload);
                        String anonUserId = h_2.i("anon_user_id", object);
                        // The anonymous id is stored wrapped as {"userId": id}. Its own try keeps
                        // a failure here from skipping the later fields.
                        if (!k_2.m0(anonUserId)) {
                            JSONObject idMap = new JSONObject();
                            try {
                                idMap.put("userId", anonUserId);
                                ((h_2) dataStore).w("anon_user_id_map", idMap.toString());
                            } catch (Exception e) {
                                i_2.F("genricDataMngr", "Error in saving the anonymous user id", null);
                            }
                        }
                        String pollingRoute = h_2.i("polling_route", object);
                        // The two route values are stored as plain strings, and only when they
                        // pass k_2.v0.
                        if (k_2.v0(pollingRoute)) {
                            ((h_2) dataStore).w("polling_route", pollingRoute);
                        }
                        String pushTokenSyncRoute = h_2.i("push_token_sync_route", object);
                        if (k_2.v0(pushTokenSyncRoute)) {
                            ((h_2) dataStore).w("push_token_sync_route", pushTokenSyncRoute);
                        }
                        // Object-valued fields are stored as their JSON text, and only when h_2.h
                        // returns a non-null object.
                        JSONObject networkHeaders = h_2.h("network_headers", object);
                        if (networkHeaders != null) {
                            ((h_2) dataStore).w("network_headers", networkHeaders.toString());
                        }
                        JSONObject notificationContent = h_2.h("notification_content", object);
                        if (notificationContent != null) {
                            ((h_2) dataStore).w("notification_content", notificationContent.toString());
                        }
                        JSONObject userDataKeyMapping = h_2.h("user_data_key_mapping", object);
                        if (userDataKeyMapping != null) {
                            ((h_2) dataStore).w("user_data_key_mapping", userDataKeyMapping.toString());
                        }
                        return;
                    } catch (Exception e) {
                        // An exception after parsing stops the remaining writes, but fields
                        // already written stay saved.
                        i_2.F("genricDataMngr", "Unable to parse the generic sdk data", e);
                    }
                }
                return;
            }
            default:
                try {
                    // A payload that fails to parse is logged and leaves the flag untouched. A
                    // valid object without issueExists stores false.
                    JSONObject object = new JSONObject(payload);
                    ((d_2) owner.d).l(object.optBoolean("issueExists", false), "show_chat_icon_in_helpcenter");
                } catch (Exception e) {
                    i_2.F("wbEvntHndlr", "error in getting the issue exist flag", e);
                }
                return;
        }
    }
}
