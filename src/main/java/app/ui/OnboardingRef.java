package app.ui;

import app.paywall.NailConfig;

import android.app.Activity;

/**
 * Holds an activity and a kind with no behaviour of its own; the pro dialog finishes the activity
 * when it closes.
 */
public final class OnboardingRef implements NailConfig {
    public OnboardingRef(Activity onboardingActivity, int i) {
        this.kind = i;
        this.activity = onboardingActivity;
    }
    public final int kind;
    public final Activity activity;
}
