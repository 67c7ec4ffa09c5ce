/*
 * Performs one step on the support screen reached through a CrashReportUploader, chosen by the
 * action code given at construction. Code 0 calls the sender's a(), 1 forwards a back press to the
 * host, 2 sets the shared SupportState.closeRequested flag before calling the host's o(true), and
 * any other code shows the error view and hides the loading view. Every code except 0 does nothing
 * once the weakly held view has been collected.
 */
package app.support2;

import supporthost.SupportHostRef;
import com.facebook.internal.a0_2;
import com.helpshift.activities.HSMainActivity;

import java.lang.ref.WeakReference;

import app.crashreport.CrashReportUploader;
import supportstate.SupportState;

public final class MainActivityTask implements Runnable {
    public MainActivityTask(CrashReportUploader crashReportUploader, int i) {
        this.action = i;
        this.target = crashReportUploader;
    }

    @Override
    public final void run() {
        int i = action;
        CrashReportUploader crashReportUploader = target;
        // action selects which step runs against the support screen
        switch (i) {
            // This step never reads the view, so it still runs after the activity is gone.
            case 0:
                ((android.support.v4.media.d_2) crashReportUploader.sender).a();
                return;
            case 1:
                SupportView supportView = (SupportView) ((WeakReference) crashReportUploader.primary).get();
                if (supportView != null) {
                    SupportHostRef host = ((SupportActivity) supportView).host;
                    if (host != null) {
                        ((HSMainActivity) host).onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SupportView supportView2 = (SupportView) ((WeakReference) crashReportUploader.primary).get();
                if (supportView2 != null) {
                    SupportHostRef host2 = ((SupportActivity) supportView2).host;
                    if (host2 != null) {
                        // The flag is set only when a host exists, and before o(true), so anything
                        // that call reaches already sees the close request.
                        SupportState.closeRequested = true;
                        ((HSMainActivity) host2).o(true);
                        return;
                    }
                    return;
                }
                return;
            default:
                SupportView supportView3 = (SupportView) ((WeakReference) crashReportUploader.primary).get();
                if (supportView3 != null) {
                    SupportActivity supportActivity = (SupportActivity) supportView3;
                    // The error view replaces the loading indicator, the reverse of
                    // ConfigUpdateTask's page-loaded step, which hides both.
                    a0_2.M0(supportActivity.errorView, true);
                    a0_2.M0(supportActivity.loadingView, false);
                    return;
                }
                return;
        }
    }
    public final int action;
    public final CrashReportUploader target;
}
