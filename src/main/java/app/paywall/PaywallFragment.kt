/*
 * A full-screen dialog that shows the paywall in Compose, logs analytics when it starts and
 * resumes, and collects offerings while its view is at least started. onCreateView hosts
 * PurchaseContentLambda with kind 1, which wraps the kind-0 Scaffold content in MaterialTheme.
 * onViewCreated feeds offerings into a MultiCollector tied to the view lifecycle. dismissAndNotify
 * closes the dialog and then finishes the activity held by the listener.
 */
package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.collectors.MultiCollector
import app.listeners.FinishActivityListener
import app.nails2.NailHelper
import app.util.AnalyticsLogger
import com.ralvolio.naillibrary.R
import kotlinx.coroutines.launch

class PaywallFragment : DialogFragment() {

    companion object {
        fun with(listener: NailConfig?): PaywallFragment = NailHelper.newConfig(listener)
    }

    /**
     * Built by PaywallViewModel.Factory and scoped to this fragment, so the Compose content and
     * the purchase callbacks share one instance.
     */
    val viewModel: PaywallViewModel by viewModels { PaywallViewModel.Factory }

    var listener: NailConfig? = null

    fun dismissAndNotify() {
        dismiss()
        val callback = listener
        if (callback != null) {
            // Any non-null listener must also be a FinishActivityListener, or this cast throws
            // ClassCastException after the dialog has already been dismissed.
            val finisher = callback as FinishActivityListener
            when (finisher.kind) {
                0 -> finisher.activity.finish()
                else -> finisher.activity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME together with the FullScreenDialog theme drops the default dialog frame
        // around the Compose content.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext())
            .apply {
                // Ties disposal of the composition to the view tree's lifecycle owner, so the
                // composition follows the fragment's view rather than the fragment itself.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { PurchaseContentLambda(this@PaywallFragment, 1).Content() }
            }

    override fun onResume() {
        super.onResume()
        val analytics = AnalyticsLogger.analytics
        val activity = requireActivity()
        val simpleName = javaClass.simpleName
        // The screen name drops the Fragment suffix, so PaywallFragment is reported as Paywall,
        // while the full simple name is passed as the class.
        analytics.setCurrentScreen(activity, simpleName.removeSuffix("Fragment"), javaClass.simpleName)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logEvent("show_pro_access_info_dialog", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val offerings = viewModel.state.offerings
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so no offerings are handled while stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                offerings.collect(MultiCollector(this, this@PaywallFragment, 4))
            }
        }
    }
}
