/*
 * Shows the number stored under the unseen-saved-nails key as a badge on the gallery tab of the
 * bottom navigation, and keeps it current. When the body runs, it registers a preference listener,
 * removes that listener when the activity reaches ON_DESTROY, and then draws the badge once from
 * the current value. After that, every change to that key reaches showBadge through the listener,
 * and changes to other keys are ignored.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvolio.naillibrary.R;
import com.ralvolio.naillibrary.services.SettingsService;
import com.ralvolio.naillibrary.ui.activities.NavActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Keeps the count of saved nails that the gallery has not shown yet (number_of_unseen_saved_nails)
 * as a badge on the gallery tab while the activity lives.
 */
public final class NavLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Arity 2 matches Function2, because the body takes a scope and a continuation.
     */
    public NavLaunchCoroutine(NavActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same activity, so the listener field
        // belongs to one launch.
        return new NavLaunchCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds the instance for this call and runs its body with Unit as the resumed value.
        return ((NavLaunchCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure. The body never suspends, so it
        // finishes on its first run.
        ResultKt.throwOnFailure(result);
        SharedPreferences prefs = SettingsService.INSTANCE.getPrefs();
        // Preferences keep their listeners weakly; this field keeps it alive with the coroutine.
        listener = (changed, key) -> {
            if (SettingsService.KEY_UNSEEN_SAVED_NAILS.equals(key)) showBadge(changed);
        };
        // The listener is registered before the first read below, so a change made after this
        // point still redraws the badge.
        prefs.registerOnSharedPreferenceChangeListener(listener);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) prefs.unregisterOnSharedPreferenceChangeListener(listener);
        });
        showBadge(prefs);
        return Unit.INSTANCE;
    }

    private void showBadge(SharedPreferences prefs) {
        // A missing key reads as 0, which removes the badge. A count of 3 shows a badge with 3,
        // and a negative count also removes it.
        int count = prefs.getInt(SettingsService.KEY_UNSEEN_SAVED_NAILS, 0);
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        if (count > 0) {
            navigation.getOrCreateBadge(R.id.galleryFragment).setNumber(count);
        } else {
            navigation.removeBadge(R.id.galleryFragment);
        }
    }

    private SharedPreferences.OnSharedPreferenceChangeListener listener;
    public final NavActivity activity;
}
