/*
 * Keeps update settings in a map and reads the assetOnlyUpdates flag from it, applying defaults
 * first while loaded is false. Both methods are synchronized on the instance, so a default write
 * and a read never interleave.
 */
package app.settings;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UpdateSettings {
    public final HashMap settings = new HashMap();
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public final synchronized boolean isAssetOnlyUpdates() {
        if (!this.loaded.get()) {
            setDefaults();
        }
        Object val = this.settings.get("assetOnlyUpdates");
        // A missing key or a non-Boolean value yields false; only a stored Boolean true returns
        // true.
        return (val instanceof Boolean) && ((Boolean) val).booleanValue();
    }

    public final synchronized void setDefaults() {
        this.settings.put("assetOnlyUpdates", false);
    }
}
