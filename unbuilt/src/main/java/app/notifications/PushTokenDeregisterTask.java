/*
 * Sends the stored push-token request through the token API and records in the "push_token_synced"
 * preference whether it succeeded. API errors clear that preference. A missing or invalid auth
 * token is also reported as an authentication failure through loggerHolder's e field, cast to
 * AppHelper. When cancelled is set, a response is ignored and an API error is only logged.
 */
package app.notifications;

import androidx.appcompat.widget.x_2;

import api.PushTokenClient;

import app.collectors.PushTokenRequest;
import app.diagnostics.AppHelper;

import com.facebook.appevents.i_2;

import errors.ApiException;
import errors.AuthErrorReason;
import errors.ErrorReason;

import http.ApiResponse;

import push.PushTokenApi;

import storage.MigrationLogger;

public final class PushTokenDeregisterTask implements Runnable {

    public final x_2 loggerHolder;
    public final PushTokenApi tokenApi;
    public final PushTokenRequest authToken;
    public final boolean cancelled;
    public final MigrationLogger tracker;

    public PushTokenDeregisterTask(x_2 loggerHolder, PushTokenClient tokenApi, PushTokenRequest authToken, MigrationLogger tracker) {
        this.loggerHolder = loggerHolder;
        this.tokenApi = tokenApi;
        this.authToken = authToken;
        this.cancelled = false;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        MigrationLogger tracker = this.tracker;
        boolean cancelled = this.cancelled;
        try {
            ApiResponse response = this.tokenApi.send(this.authToken);
            if (cancelled) {
                return;
            }

            int status = response.statusCode;
            // Only 2xx codes count as synced: 204 stores true, while 301 or 401 store false.
            boolean synced = status >= 200 && status < 300;

            ((android.support.v4.media.d_2) tracker.preferences).l(synced, "push_token_synced");
        } catch (ApiException error) {
            // Only ApiException is caught; any other exception from send propagates out of run.
            if (cancelled) {
                i_2.F(
                    "pshTknManagr",
                    "Network error for deregister push token request",
                    error
                );
            } else {
                ((android.support.v4.media.d_2) tracker.preferences).l(false, "push_token_synced");
                // Other error reasons only clear the preference, with no authentication failure
                // reported.
                ErrorReason reason = error.reason;
                if (reason == AuthErrorReason.INVALID_AUTH_TOKEN) {
                    ((AppHelper) this.loggerHolder.e).onAuthenticationFailure("invalid user auth token");
                } else if (reason == AuthErrorReason.AUTH_TOKEN_NOT_PROVIDED) {
                    ((AppHelper) this.loggerHolder.e).onAuthenticationFailure("missing user auth token");
                }
            }
        }
    }
}
