/*
 * Packs a deferred action into a Runnable. run switches on kind and casts target, payload and code
 * to whatever that case expects, so each constructor call must pair a kind with matching objects
 * or run fails with ClassCastException. Kinds 0 to 11 each make one call and return. Any other
 * kind, such as the 12 set by the SentryOptions constructor, runs a periodic health check. That
 * check keeps a downsampling factor in code, reports it through b and reschedules itself, while
 * start queues the first run.
 */
package app.tasks;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.g_2;
import androidx.activity.result.f_2;
import androidx.emoji2.text.j_2;
import androidx.work.impl.foreground.SystemForegroundService;

import browser.NavigationSession;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AppodealUnityBannerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.assetpacks.a1_2;

import fonts.FontRetrievalCallback;

import holders.ValueHolder;

import io.sentry.d0_2;
import io.sentry.SentryLevel;
import io.sentry.k0_2;
import io.sentry.p0_2;
import io.sentry.SentryOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import remote.RemoteCallException;

import results.IntentResultHandler;

/**
 * Runs one of several deferred callbacks; {@code kind} selects which one.
 */
public final class CallbackTask implements Runnable, io.sentry.backpressure.a_2 {

  /**
   * What this holds depends on kind: a Bundle, ValueHolder, List, Activity, Notification or
   * SentryOptions, among others.
   */
  public final Object target;

  /**
   * Changed only by the default branch of run, where it is a downsampling factor from 0 to 10.
   * Other kinds read it as a fixed code.
   */
  public int code;

  public final Object payload;

  public int kind;

  /**
   * The three general constructors differ only in parameter order, and none checks that the
   * objects fit kind.
   */
  public CallbackTask(Object payload, int code, Object target, int kind) {
    this.kind = kind;
    this.payload = payload;
    this.code = code;
    this.target = target;
  }

  public CallbackTask(Object target, Object payload, int code, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.code = code;
  }

  /* The last argument only tells this overload apart from the others. */
  public CallbackTask(Object payload, Object target, int code, int kind, int ignored) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.code = code;
  }

  /**
   * Wraps one object in a new list for kind 6. A null argument fails with the given message before
   * anything is stored.
   */
  public CallbackTask(j_2 context, int cacheSize) {
    this.kind = 6;
    final j_2[] initCallbacks = {context};
    if (context == null) {
      throw new NullPointerException("initCallback cannot be null");
    }
    this.target = new ArrayList(Arrays.asList(initCallbacks));
    this.code = cacheSize;
    this.payload = null;
  }


  public CallbackTask(int cacheSize, ArrayList contextList) {
    // Delegates with a null payload, so a kind 6 task built this way carries no Throwable.
    this(contextList, cacheSize, null);
  }

  public CallbackTask(List contextList, int cacheSize, Throwable content) {
    this.kind = 6;
    if (contextList == null) {
      throw new NullPointerException("initCallbacks cannot be null");
    }

    // Copies the list, so later changes to the caller's list do not change which objects run
    // calls.
    this.target = new ArrayList(contextList);

    this.code = cacheSize;
    this.payload = content;
  }

  @Override
  public void run() {
     switch (this.kind) {
      case 0:
        ((ResultReceiver) this.payload).a(this.code, (Bundle) this.target);
        return;
      case 1: {
        final int requestCode = this.code;
        Object result = ((ValueHolder) this.target).value;
        f_2 callToAction = (g_2) this.payload;
        // With no key for the request code, the result is dropped. With a non-null handler, the
        // result is passed on only if removing the key from e succeeds, and in both handler
        // outcomes the storing step below is skipped.
        String cid = (String) callToAction.b.get(requestCode);
        if (cid != null) {
          androidx.activity.result.d_2 callback = (androidx.activity.result.d_2) callToAction.f.get(cid);
          if (callback != null) {
            androidx.activity.result.a_2 resultCallback = callback.a;
            if (resultCallback != null) {
              if (callToAction.e.remove(cid)) {
                resultCallback.a(result);
              }
              return;
            }
          }
          // Reached when there is no callback or no handler: the key is removed from h and the
          // result is put into g under it.
          callToAction.h.remove(cid);
          callToAction.g.put(cid, result);
        }
        return;
      }
      // Reports a failed IntentSender launch as result code 0, with the exception attached as an
      // extra on a fresh Intent.
      case 2: {
        ((g_2) this.payload).a(this.code, 0,
            new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                    (IntentSender.SendIntentException) this.target));
        return;
      }
      case 3: {
        ((NavigationSession) (this.payload)).callback.onNavigationEvent(this.code, (Bundle) this.target);
        return;
      }
      case 4: {
        String[] permissions = (String[]) this.target;
        final Activity activity = (Activity) this.payload;
        final int requestCode = this.code;

        // Holds one grant result per permission, in the same order, each from checkPermission; for
        // example, two names give a two-element array of PERMISSION_GRANTED or PERMISSION_DENIED
        // values.
        int[] grantResults = new int[permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();

        final int permissionCount = permissions.length;
        for (int i = 0; i < permissionCount; i++) {
          grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }
        ((androidx.core.app.d_2) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
        return;
      }
      case 5: {
        final int errorCode = this.code;
        ValueHolder fontRequestCallback = (ValueHolder) ((Object)this.target);
        FontRetrievalCallback callback = (FontRetrievalCallback) (fontRequestCallback.value);
        // An empty holder value is skipped silently.
        if (callback != null) {
          callback.onFontRetrievalFailed(errorCode);
        }
        return;
      }
      case 6: {
        final List contexts = (List) this.target;
        final int contextsSize = contexts.size();

        // A code of 1 calls b on every element; any other value, 0 included, calls a.
        if (this.code != 1) {
          for (int i = 0; i < contextsSize; i++) {
            ((j_2) contexts.get(i)).a();
          }
        } else {
          for (int i = 0; i < contextsSize; i++) {
            ((j_2) contexts.get(i)).b();
          }
        }
        return;
      }
      case 7: {
        IntentResultHandler connectionResult = (IntentResultHandler) ((Object)this.target);
        Intent intent = (Intent) (this.payload);
        connectionResult.deliver(this.code, intent);
        return;
      }
      case 8: {
        int startId = this.code;
        Notification mNotification = (Notification) ((Object)this.target);
        ((SystemForegroundService)this.payload).f.notify(startId, mNotification);
        return;
      }
      case 9: {
        AppodealUnityBannerView target = (AppodealUnityBannerView) this.payload;
        Activity activity = (Activity) this.target;
        int ad_type = this.code;
        // Runs only while a view is held. Clearing it at the end makes a repeated run do nothing.
        if (target.a != null) {
          Appodeal.hide(activity, ad_type);
          View bannerView = target.a;
          if (bannerView.getParent() != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
          }
          target.a = null;
        }
        return;
      }
      case 10: {
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.payload;
        int state = this.code;
        View bottomSheet = (View) this.target;
        bottomSheetBehavior.B(state, bottomSheet);
        return;
      }
      case 11: {
        a1_2 store = (a1_2) (this.target);
        int pack = this.code;
        String verificationErrorMessage = (String) (this.payload);
        // RemoteCallException is logged and not rethrown, so the task ends normally.
        try {
          store.e(pack, verificationErrorMessage);
        } catch (RemoteCallException e) {
          a1_2.g.f("notifyModuleCompleted failed", new Object[] {e});
        }
        return;
      }
      default: {
        // Reduce sample rate if unhealthy, increase again if healthy.
        if (((k0_2) this.payload).D()) {
          if (this.code > 0) {
            ((SentryOptions) this.target).getLogger().g(SentryLevel.DEBUG, "Health check positive, reverting to normal sampling.");
          }
          this.code = 0;
        } else {
          // Raise the downsampling factor, at most to 10
          int value = this.code;
          if (value < 10) {
            value++;
            this.code = value;
            ((SentryOptions) this.target).getLogger().g(SentryLevel.DEBUG, "Health check negative, downsampling with a factor of %d", value);
          }
        }

        // Reschedules itself with delay 10000 unless the executor is closed, so closing the
        // executor ends the loop after the current run.
        final p0_2 executorService = ((SentryOptions) this.target).getExecutorService();
        if (!executorService.isClosed()) {
          executorService.schedule(this, 10000);
        }
        return;
      }
    }
  }

  public CallbackTask(a1_2 target, int code, String pluginType) {
    this.kind = 11;
    this.target = target;
    this.code = code;
    this.payload = pluginType;
  }

  /**
   * Kind 12 matches no case, so run takes the default health-check branch. Code starts at 0, which
   * is the normal-sampling level.
   */
  public CallbackTask(SentryOptions options) {
    this.kind = 12;
    this.code = 0;

    this.target = options;
    this.payload = d0_2.a;
  }

  /**
   * Returns the current downsampling factor, 0 to 10, for health-check tasks; for other kinds it
   * is just code.
   */
  @Override
  public int b() {
    return code;
  }

  /**
   * Schedules the first health check after a delay of 500, unless the executor is already closed;
   * later runs reschedule themselves.
   */
  @Override
  public void start() {
    final p0_2 executorService = ((SentryOptions) target).getExecutorService();
    if (!executorService.isClosed()) {
      executorService.schedule(this, 500);
    }
  }

}
