/*
 * Runs one action, fixed at construction, that applies a string to state reached through a
 * CrashReportUploader. Actions 0 and 1 merge keys into, or remove keys from, the
 * additional_hc_data JSON kept in the store of the ConfigManager held in the uploader's secondary
 * field. Action 2 hides the loading and error views of the support activity behind the primary
 * weak reference and passes the string to its host. Any other code saves the string as the
 * helpcenter config.
 */
package app.support2;

import supporthost.SupportHostRef;
import com.facebook.appevents.i_2;
import com.facebook.appevents.k_2;
import com.facebook.internal.a0_2;
import com.helpshift.activities.HSMainActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.crashreport.CrashReportUploader;
import app.nails.db.ConfigManager;

public final class ConfigUpdateTask implements Runnable {
    public ConfigUpdateTask(CrashReportUploader crashReportUploader, String str, int i) {
        this.action = i;
        this.owner = crashReportUploader;
        this.data = str;
    }

    @Override
    public final void run() {
        int i = action;
        String str = data;
        CrashReportUploader crashReportUploader = owner;
        // Index used only by the removal loop in case 1.
        int i2 = 0;
        switch (i) {
            case 0:
                // Merges the given JSON keys into the stored helpcenter data
                ConfigManager configManager = (ConfigManager) crashReportUploader.secondary;
                // getClass() throws on a null manager, so a missing secondary field fails before
                // any store access.
                configManager.getClass();
                if (!k_2.m0(str) && k_2.E0(str)) {
                    try {
                        String storedData = ((com.appodeal.ads.adapters.iab.unified.h_2) configManager.store).r("additional_hc_data");
                        // When this check on the stored value fails, the incoming string replaces
                        // it whole instead of being merged.
                        if (k_2.v0(storedData)) {
                            JSONObject jSONObject = new JSONObject(str);
                            JSONObject jSONObject2 = new JSONObject(storedData);
                            Iterator<String> keys = jSONObject.keys();
                            // Incoming keys overwrite stored ones: stored {"a":1,"b":2} merged
                            // with {"b":3} becomes {"a":1,"b":3}, and keys absent from the input
                            // survive.
                            while (keys.hasNext()) {
                                String next = keys.next();
                                jSONObject2.put(next, jSONObject.get(next));
                            }
                            ((com.appodeal.ads.adapters.iab.unified.h_2) configManager.store).w("additional_hc_data", jSONObject2.toString());
                        } else {
                            ((com.appodeal.ads.adapters.iab.unified.h_2) configManager.store).w("additional_hc_data", str);
                        }
                        return;
                    } catch (Exception e) {
                        i_2.F("ConfigMangr", "error in storing additional Helpcenter data", e);
                        return;
                    }
                }
                return;
            case 1:
                // Removes the keys listed under "data" from the stored helpcenter data
                ConfigManager configManager2 = (ConfigManager) crashReportUploader.secondary;
                configManager2.getClass();
                if (k_2.m0(str) || !k_2.E0(str)) {
                    return;
                }
                String storedData2 = ((com.appodeal.ads.adapters.iab.unified.h_2) configManager2.store).r("additional_hc_data");
                if (k_2.m0(storedData2)) {
                    return;
                }
                try {
                    // The input must be an object whose data field is an array of key names, for
                    // example {"data":["b"]} turns stored {"a":1,"b":2} into {"a":1}; names not
                    // stored are skipped.
                    JSONArray jSONArray = new JSONObject(str).getJSONArray("data");
                    JSONObject jSONObject3 = new JSONObject(storedData2);
                    while (i2 < jSONArray.length()) {
                        String string = jSONArray.getString(i2);
                        if (jSONObject3.has(string)) {
                            jSONObject3.remove(string);
                        }
                        i2++;
                    }
                    ((com.appodeal.ads.adapters.iab.unified.h_2) configManager2.store).w("additional_hc_data", jSONObject3.toString());
                    return;
                } catch (Exception e2) {
                    i_2.F("ConfigMangr", "error in deleting helpcenter data", e2);
                    return;
                }
            case 2:
                // The activity is held weakly, so once it is collected the loaded page string is
                // dropped.
                SupportView supportView = (SupportView) ((WeakReference) crashReportUploader.primary).get();
                if (supportView != null) {
                    // The view must be a SupportActivity or this cast throws.
                    SupportActivity supportActivity = (SupportActivity) supportView;
                    a0_2.M0(supportActivity.loadingView, false);
                    a0_2.M0(supportActivity.errorView, false);
                    SupportHostRef host = supportActivity.host;
                    // Without a host the string is not delivered, but onPageLoaded still runs.
                    if (host != null) {
                        ((HSMainActivity) host).k(str);
                    }
                    supportActivity.onPageLoaded();
                    return;
                }
                return;
            default:
                ((ConfigManager) crashReportUploader.secondary).saveConfig("helpcenter", str);
                return;
        }
    }
    /**
     * Chooses the branch in run: 0 merge, 1 remove, 2 page loaded, other save config.
     */
    public final int action;
    public final CrashReportUploader owner;
    public final String data;
}
