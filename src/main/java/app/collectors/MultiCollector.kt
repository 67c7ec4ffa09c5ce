/*
 * Routes each value from a collected flow to UI actions, with the integer type choosing which
 * branch reads the value and what target and source are cast to. Type 2 treats values as
 * nail-screen actions on a NailFragment. Type 3 copies a list into one MutableState and sets a
 * flag in another to false. Type 4 drives a PaywallFragment through purchase, restore, dismiss and
 * status messages, and any other type does nothing. None of the casts are checked, so the
 * constructor arguments and emitted values must match the type or the first emit throws a
 * ClassCastException.
 */
package app.collectors

import cn.pedant.SweetAlert.SweetAlertDialog
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import app.paywall.PaywallFragment
import app.paywall.PaywallEvent
import app.paywall.PurchaseContentLambda
import app.paywall.PurchaseResultLambda
import app.paywall.PurchaseRequestedEvent
import app.paywall.ContinueEventHolder
import app.paywall.DismissEventHolder
import app.paywall.StatusEvent
import app.callbacks.PurchaseErrorCallback
import app.imageviewer.ImageViewerOverlay
import app.model.IdentifiedLink
import app.nails.picker.GlideImageAdapter
import app.nails2.NailHelper
import app.nails3.ActionResult
import app.nails3.ItemIdParamSetter
import app.nails3.NailEventFunction
import app.nails3.NailFragment
import app.nails3.NailImageHandler
import app.nails3.NavigateBack
import app.nails3.OpenPremium
import app.nails3.SaveFinished
import app.nails3.SaveResult
import app.nails3.ShowNailsEvent
import app.util.AnalyticsLogger
import androidx.compose.runtime.MutableState
import com.ralvolio.naillibrary.R
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * target and source are kept as Any and only given a meaning inside emit, so one class can serve
 * several collectors whose roles depend on type.
 */
class MultiCollector(
    private val type: Int,
    private val target: Any,
    private val source: Any
) : kotlinx.coroutines.flow.FlowCollector<Any> {

    /**
     * Reorders its arguments so the fragment is stored as target and the scope as source.
     */
    constructor(scope: kotlinx.coroutines.CoroutineScope, fragment: androidx.fragment.app.Fragment, type: Int) : this(
        type,
        fragment,
        scope
    )


    override suspend fun emit(value: Any) {
        // Shared title for the failure and error dialogs in the branches below.
        val message = "Error!"
        
        when (type) {
            2 -> {
                // An ActionResult that matches none of the checks below falls through every branch
                // and is ignored.
                val event = value as ActionResult
                if (event is NavigateBack) {
                    (target as NailFragment).dismiss()
                } else if (event is OpenPremium) {
                    val fragment = target as NailFragment
                    // Shows the dialog from NailHelper.newConfig on the parent fragment manager
                    // under the tag pro_access_dialog.
                    NailHelper.newConfig(null).show(fragment.parentFragmentManager, "pro_access_dialog")
                } else if (event is ShowNailsEvent) {
                    val fragment = target as NailFragment
                    val selected = event.selected
                    
                    // Logs the view before the viewer opens, passing the selected item to
                    // ItemIdParamSetter.
                    AnalyticsLogger.logEvent(
                        "viewed_history_nails",
                        ItemIdParamSetter(selected, 0)
                    )
                    
                    val builder = StfalconImageViewer.Builder(
                        fragment.requireContext(),
                        event.nails,
                        GlideImageAdapter(1, fragment)
                    )
                    
                    // The history overlay hides delete and tag. Share and save both go through
                    // NailImageHandler, with second argument 0 for share and 1 for save.
                    val overlay = ImageViewerOverlay(fragment.requireContext())
                    overlay.showDeleteButton = false
                    overlay.showTagButton = false
                    overlay.title = "History"
                    overlay.onShareClicked = { NailImageHandler(fragment, 0).invoke(it as IdentifiedLink) }
                    overlay.onSaveClicked = { NailImageHandler(fragment, 1).invoke(it as IdentifiedLink) }
                    
                    overlay.bindListeners(selected)
                    // Stores the overlay on the fragment as its binding before it is attached to
                    // the builder and shown.
                    fragment.binding = overlay
                    builder.withOverlayView(overlay)
                    
                    // For nails with ids a, b and c and selected b, this gives start position 1.
                    // It gives -1 when no id matches.
                    val position = event.nails.indexOfFirst { it.id == selected.id }
                    builder.withStartPosition(position)
                    // Page changes are reported to NailEventFunction together with the event and
                    // the fragment.
                    builder.withImageChangeListener(NailEventFunction(event, fragment, 0))
                    
                    val color = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDark)
                    builder.withBackgroundColor(color)
                    builder.show()
                } else if (event is SaveResult) {
                    // Success and failure differ only in dialog kind (2 or 1), title and text.
                    if (event.success) {
                        val fragment = target as NailFragment
                        SweetAlertDialog(fragment.requireContext(), 2).setTitleText("Success!")
                            .setContentText("These nails have been saved to your Gallery.").show()
                    } else {
                        val fragment = target as NailFragment
                        SweetAlertDialog(fragment.requireContext(), 1).setTitleText(message)
                            .setContentText("Failed to save these nails to your Gallery.").show()
                    }
                } else if (event is SaveFinished) {
                    (target as NailFragment).loadingDialog?.dismiss()
                }
            }
            // Writes the emitted value into target, then sets source to false. The value must be a
            // List or the cast throws.
            3 -> {
                (target as MutableState<Any?>).value = value as List<*>
                (source as MutableState<Any?>).value = false
            }
            4 -> {
                val event = value as PaywallEvent
                if (event is DismissEventHolder) {
                    (target as PaywallFragment).dismissAndNotify()
                } else if (event is PurchaseRequestedEvent) {
                    val fragment = target as PaywallFragment
                    // A fragment with no activity drops the event before loading is switched on,
                    // so no loading state is left set.
                    val activity = fragment.activity ?: return
                    fragment.viewModel.setLoading(true)
                    // Buys event.pkg through the RevenueCat shared instance. Errors go to
                    // PurchaseErrorCallback and success goes to PurchaseContentLambda.
                    Purchases.sharedInstance.purchasePackageWith(
                        activity,
                        event.pkg,
                        PurchaseErrorCallback(11, fragment, activity),
                        PurchaseContentLambda(fragment, 2)
                    )
                } else if (event is ContinueEventHolder) {
                    val fragment = target as PaywallFragment
                    fragment.viewModel.setLoading(true)
                    // restorePurchasesWith takes its error handler first and its success handler
                    // second. PurchaseResultLambda with 0 therefore handles errors, and with 1
                    // handles success.
                    Purchases.sharedInstance.restorePurchasesWith(
                        PurchaseResultLambda(fragment, 0),
                        PurchaseResultLambda(fragment, 1)
                    )
                } else if (event is StatusEvent) {
                    // Uses the shared error title when isError is set and Info otherwise, with the
                    // event's message as content.
                    val builder = SweetAlertDialog((target as PaywallFragment).activity, 1)
                    val title = if (event.isError) message else "Info"
                    builder.setTitleText(title).setContentText(event.message).show()
                }
            }
            // Types 0, 1, 5, 6, 7 and the START counter stay in unbuilt/ until their classes build.
            else -> Unit
        }
    }
}
