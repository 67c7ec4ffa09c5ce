package app.nails3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.w1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import app.gallery.callbacks.ViewModelExtrasLambda
import app.gallery.callbacks.ViewModelStoreSupplier
import app.imageviewer.ImageViewerOverlay
import app.util.AnalyticsLogger
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.play.core.assetpacks.s0_2
import com.ralvolio.naillibrary.R
import y.t0_2

class NailFragment : DialogFragment() {

    lateinit var binding: ImageViewerOverlay
    val viewModelLazy: ViewModelLazy<*>

    var loadingDialog: SweetAlertDialog? = null

    /**
     * Every read goes through viewModelLazy, so all callers share one instance.
     */
    val viewModel: HistoryViewModel
        get() = viewModelLazy.value as HistoryViewModel

    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        // NONE means no synchronization, so this lazy must be first read from a single thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, v.a0_2(7, w1_2(2, this)))
        viewModelLazy = com.facebook.internal.a0_2.H(this, HistoryViewModel::class, ViewModelStoreSupplier(ownerLazy, 3), ViewModelExtrasLambda(ownerLazy, 2), t7.a_2.n)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate because setStyle only takes effect before the dialog is created.
        setStyle(2, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The dialog is rebuilt on every view creation, and setCancelable(false) stops users from
        // dismissing it while work runs.
        loadingDialog = SweetAlertDialog(context, 5).also {
            it.progressHelper.barColor = ContextCompat.getColor(context, R.color.colorPrimary)
            it.setCancelable(false)
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(w6.c_2.c)
            this.setContent(j9.d_2.v(-1989996415, t0_2(this@NailFragment, 11), true))
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is derived from the class's simple name.
        AnalyticsLogger.analytics.setCurrentScreen(requireActivity(),
            kotlin.text.u_2.M("Fragment", NailFragment::class.java.simpleName),
            NailFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val flow = viewModel.eventBus.state
        // Using viewLifecycleOwner rather than the fragment ties collection to the view, which can
        // be destroyed while the fragment lives on.
        val owner = viewLifecycleOwner
        s0_2.D(li.h_2.k(owner), null, 0, LifecycleFlowCollector(owner, Lifecycle.State.STARTED, flow, this@NailFragment), 3)
    }
}
