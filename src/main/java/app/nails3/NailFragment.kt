/*
 * A full-screen dialog fragment that renders HistoryScreen in Compose around a HistoryViewModel.
 * The view model comes lazily from the fragment's own ViewModelStore through
 * HistoryViewModel.Factory. onCreateView builds a progress dialog and a ComposeView that shows the
 * dialog whenever uiState reports loading. onViewCreated starts collecting the view model's
 * eventBus state, tied to the view lifecycle. onResume reports the screen to analytics.
 */
package app.nails3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.imageviewer.ImageViewerOverlay
import app.util.AnalyticsLogger
import cn.pedant.SweetAlert.SweetAlertDialog
import com.ralvolio.naillibrary.R
import kotlinx.coroutines.launch

class NailFragment : DialogFragment() {

    lateinit var binding: ImageViewerOverlay
    /**
     * Assigned in init; the viewModel getter reads it on first access and casts the result to
     * HistoryViewModel.
     */
    val viewModelLazy: ViewModelLazy<*>

    var loadingDialog: SweetAlertDialog? = null

    val viewModel: HistoryViewModel
        get() = viewModelLazy.value as HistoryViewModel

    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        // Defers reading viewModelStore until viewModel is first used, so the fragment must be
        // attached by then.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }
        viewModelLazy = ViewModelLazy(HistoryViewModel::class, { ownerLazy.value.viewModelStore }, { HistoryViewModel.Factory })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, or the FullScreenDialog theme has no effect.
        setStyle(2, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // A new dialog is built on every onCreateView, and the user can't cancel it, so code has
        // to dismiss it.
        loadingDialog = SweetAlertDialog(context, 5).also {
            it.progressHelper.barColor = ContextCompat.getColor(context, R.color.colorPrimary)
            it.setCancelable(false)
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.setContent {
                // The progress dialog shows while a save runs; SaveFinished dismisses it.
                val loading = viewModel.uiState.collectAsState().value.loading
                // Keyed on loading, so the effect reruns only when the flag changes; when the flag
                // is false it does nothing.
                LaunchedEffect(loading) { if (loading) loadingDialog?.show() }
                MaterialTheme { HistoryScreen(viewModel) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name drops the Fragment suffix, so NailFragment becomes Nail; the full class
        // name is passed as the screen class.
        AnalyticsLogger.analytics.setCurrentScreen(requireActivity(),
            NailFragment::class.java.simpleName.removeSuffix("Fragment"),
            NailFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val flow = viewModel.eventBus.state
        val owner = viewLifecycleOwner
        // Uses viewLifecycleOwner, so collection stops when the view is destroyed and restarts
        // each time the view reaches STARTED again.
        owner.lifecycleScope.launch(block = LifecycleFlowCollector(owner, Lifecycle.State.STARTED, flow, this@NailFragment))
    }
}
