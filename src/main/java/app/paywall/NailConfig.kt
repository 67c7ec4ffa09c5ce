package app.paywall

/**
 * What a caller hands to the pro dialog to hear of its close; the onboarding's
 * finish listener (app.ui.OnboardingRef) implements it.
 */
interface NailConfig
