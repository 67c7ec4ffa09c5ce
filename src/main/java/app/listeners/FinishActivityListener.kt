package app.listeners

/** The pro dialog's name for the onboarding finish listener. */
typealias FinishActivityListener = app.ui.OnboardingRef
