package app.paywall

/**
 * What the pro dialog draws: the monthly price (null until loaded), whether the purchase button is
 * enabled, and the progress overlay.
 */
data class PaywallState(
    val price: String? = null,
    val showFreeTrialBadge: Boolean = false,
    val showProgress: Boolean = false
) {
    val isLoading: Boolean
        get() = showProgress
}
