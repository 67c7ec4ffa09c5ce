/*
 * Gives OnboardingRef of app.ui a name in this package.
 */
package callbacks

typealias OnboardingFinishAction = app.ui.OnboardingRef
