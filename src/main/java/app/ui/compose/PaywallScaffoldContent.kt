/*
 * Fills the pro dialog's scaffold with the paywall screen, driven by the fragment's view model.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.paywall.PaywallFragment
import app.paywall.PaywallScreen

/** The pro dialog's scaffold body. */
@Composable
fun PaywallScaffoldContent(fragment: PaywallFragment) {
    PaywallScreen(fragment.viewModel)
}
