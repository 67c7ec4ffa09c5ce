package app.ui;

import app.paywall.NailConfig;

import com.ralvolio.naillibrary.ui.activities.OnboardingActivity;

/**
 * Holds an activity and an index with no behaviour of its own.
 */
public final class OnboardingRef implements NailConfig {
    public OnboardingRef(OnboardingActivity onboardingActivity, int i) {
        this.index = i;
        this.activity = onboardingActivity;
    }
    public final int index;
    public final OnboardingActivity activity;
}
