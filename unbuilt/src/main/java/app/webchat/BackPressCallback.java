/*
 * Receives the string result of a WebView script as the answer to a back press, turns it into a
 * boolean and passes it to the host activity held by the click handler.
 */
package app.webchat;

import android.webkit.ValueCallback;

import com.facebook.appevents.i_2;
import com.helpshift.activities.HSMainActivity;

import support.SupportHostRef;

public final class BackPressCallback implements ValueCallback {
    public final ClickHandler fragment;

    public BackPressCallback(ClickHandler clickHandler) {
        this.fragment = clickHandler;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        i_2.E("HSChatFragment", "Back press handle from webchat" + str, null);
        SupportHostRef supportHostRef = this.fragment.supportHostRef;
        // With no host attached the result is dropped. Boolean.parseBoolean gives true only for
        // "true" in any case, so any other string, including null, passes false.
        if (supportHostRef != null) {
            ((HSMainActivity) supportHostRef).m(Boolean.parseBoolean(str));
        }
    }
}
