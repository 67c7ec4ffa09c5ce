/*
 * Receives the ad SDK's initialization-finished notice and ignores the reported list.
 */
package app.ui;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitCallback implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List list) {
    }
}
