/*
 * Routes each emitted value to an action chosen by the integer type, with target and source cast
 * differently in each branch. Type 0 turns interaction events into pulse starts and ends, or into
 * state-layer fades. Types 1, 5 and 6 handle effects from a picker dialog, a tag manager dialog
 * and a top-nails screen. Type 7 runs a suspend action and then forwards the value, and every
 * other type reads the value as a count and sends START downstream at most once. The casts are
 * unchecked, so arguments and values must match the type.
 */
package app.collectors

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.play.core.assetpacks.s0_2
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.ui.fragments.topnails.TopNailsFragment
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.util.AdManager
import app.util.AnalyticsLogger
import com.appodeal.ads.regulator.shared.DispatchFunction
import app.nails2.NailHelper
import app.nails.picker.PickerEffect
import app.nails.picker.TopNailsDialogFragment
import app.nails.picker.GlideImageAdapter
import app.nails.picker.PickerHideEffect
import app.nails.picker.PickerDismissEffect
import app.nails.picker.ShowImageViewerEffect
import app.nails3.NailFragment
import app.nails3.NailEvent
import app.nails3.DismissNailEvent
import app.nails3.ShowNailsEvent
import app.nails3.SaveResultEvent
import app.nails3.LoadingEvent
import app.nails3.NailImageHandler
import app.nails3.ItemIdParamSetter
import app.nails3.NailEventFunction
import app.nails4.NailSelectedEffect
import app.nails4.SaveNailEffect
import app.nails4.LoadingStateEffect
import app.nails4.UiEffect
import app.paywall.PaywallFragment
import app.paywall.PaywallEvent
import app.paywall.PurchaseContentLambda
import app.paywall.PurchaseResultLambda
import app.paywall.PurchaseRequestedEvent
import app.paywall.ContinueEventHolder
import app.paywall.DismissEventHolder
import app.paywall.StatusEvent
import app.tags.TagManagerDialog
import app.tags.StatusMessage
import app.tags.TagEvent
import app.tags.TagsSavedEvent
import app.tags.ClearInputEvent
import app.imageviewer.ImageViewerOverlay
import app.ui.compose.ItemClickHandler
import app.ui.compose.DispatchLambda
import app.callbacks.PurchaseErrorCallback
import app.binding.TagsDialogBinding
import app.state.MutableValue
import app.interaction.Interaction
import app.interaction.Press
import app.interaction.Release
import app.interaction.PressCancel
import app.interaction.HoverEnter
import app.interaction.HoverExit
import app.interaction.Focus
import app.interaction.Unfocus
import app.interaction.DragStart
import app.interaction.DragStop
import app.interaction.DragCancel
import motion.Easings
import motion.TweenSpec

/**
 * In the counting branch, target is a shared BooleanRef and source is the downstream
 * FlowCollector. In type 7, source is the action and target is the next collector.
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

    // Sends START only once, on the first positive count.
    private suspend fun emitOnce(count: Int) {
        // The flag is set before emitting, so a nested emit with another positive count cannot
        // send START twice. For counts 0, 2 and 5, START goes out once, at 2, and counts of zero
        // or below never set the flag.
        if (count > 0 && !(target as Ref.BooleanRef).element) {
            (target as Ref.BooleanRef).element = true
            (source as FlowCollector<Any>).emit(DispatchFunction.START)
        }
    }

    override suspend fun emit(value: Any) {
        val message = "Error!"
        
        when (type) {
            0 -> {
                // Type 0 sends presses and their releases or cancels to the owner's pulse. All
                // other interactions update the state layer's list of active interactions.
                val interaction = value as Interaction
                val owner = target as PulseOwner
                val scope = source as CoroutineScope
                if (interaction is Press) {
                    // The scope taken from source is handed to startPulse together with the press.
                    owner.startPulse(interaction, scope)
                } else if (interaction is Release) {
                    // Release and cancel both end the pulse keyed by the original press they
                    // carry.
                    owner.endPulse(interaction.press)
                } else if (interaction is PressCancel) {
                    owner.endPulse(interaction.press)
                } else {
                    val layer = owner.stateLayer
                    // isHover is computed once here and reused below to pick the target alpha.
                    val isHover = interaction is HoverEnter
                    if (isHover) {
                        layer.interactions.add(interaction)
                    } else if (interaction is HoverExit) {
                        // Exit events remove the matching enter event rather than themselves, so
                        // the list keeps only interactions still in effect. Unfocus and drag stop
                        // or cancel work the same way.
                        layer.interactions.remove(interaction.enter)
                    } else if (interaction is Focus) {
                        layer.interactions.add(interaction)
                    } else if (interaction is Unfocus) {
                        layer.interactions.remove(interaction.focus)
                    } else if (interaction is DragStart) {
                        layer.interactions.add(interaction)
                    } else if (interaction is DragStop) {
                        layer.interactions.remove(interaction.start)
                    } else if (interaction is DragCancel) {
                        layer.interactions.remove(interaction.start)
                    } else {
                        // Any other interaction leaves the layer untouched and skips the fade
                        // step.
                        return
                    }

                    // The most recent interaction still active decides the layer's state.
                    val newInteraction = layer.interactions.lastOrNull()
                    // A fade starts only when the top of the list changes. For focus, then hover,
                    // then hover exit, the top goes Focus, HoverEnter, Focus, so three fades
                    // start.
                    if (layer.currentInteraction != newInteraction) {
                        if (newInteraction != null) {
                            // Target alpha depends on the incoming interaction's kind. Hover,
                            // focus and drag start read their alpha from alphaState, and any other
                            // incoming kind gives 0.
                            val targetAlpha = if (isHover) {
                                layer.alphaState.value.hoveredAlpha
                            } else if (interaction is Focus) {
                                layer.alphaState.value.focusedAlpha
                            } else if (interaction is DragStart) {
                                layer.alphaState.value.draggedAlpha
                            } else {
                                0.0f
                            }
                            // The tween depends on the new top of the list. Focus and drag start
                            // get a TweenSpec of 45 with linear easing, and everything else gets
                            // the default tween.
                            val spec = if (newInteraction is HoverEnter) {
                                PulseDefaults.defaultTween
                            } else if (newInteraction is Focus) {
                                TweenSpec(45, easing = Easings.linear)
                            } else if (newInteraction is DragStart) {
                                TweenSpec(45, easing = Easings.linear)
                            } else {
                                PulseDefaults.defaultTween
                            }
                            s0_2.D(scope, null, 0, LayerFadeInLambda(layer, targetAlpha, spec, null), 3)
                        } else {
                            // When the list empties, the fade-out spec depends on the interaction
                            // that was on top before.
                            val previous = layer.currentInteraction
                            // Only a previous DragStart gets a TweenSpec of 150 with linear
                            // easing. Every other previous kind uses the default tween.
                            val spec = if (previous is HoverEnter || previous is Focus || previous !is DragStart) {
                                PulseDefaults.defaultTween
                            } else {
                                TweenSpec(150, easing = Easings.linear)
                            }
                            s0_2.D(scope, null, 0, LayerFadeOutLambda(layer, spec, null), 3)
                        }
                        // currentInteraction is updated only after the fade is requested, so the
                        // fade-out branch can still read the old top.
                        layer.currentInteraction = newInteraction
                    }
                }
            }
            1 -> {
                // Type 1 targets a TopNailsDialogFragment. Hide dismisses it, PickerDismissEffect
                // shows the NailHelper.setup dialog under the tag pro_access_dialog, and
                // ShowImageViewerEffect shows one nail.
                val effect = value as PickerEffect
                if (effect is PickerHideEffect) {
                    (target as TopNailsDialogFragment).dismiss()
                } else {
                    if (effect is PickerDismissEffect) {
                        val dialogFragment = NailHelper.setup(null)
                        val fragment = target as TopNailsDialogFragment
                        dialogFragment.show(fragment.parentFragmentManager, "pro_access_dialog")
                    } else if (effect is ShowImageViewerEffect) {
                        val fragment = target as TopNailsDialogFragment
                        
                        // The viewer gets a single-item list, which is why the start position is
                        // set to 0 below.
                        val galleryPickerBuilder = ItemClickHandler(
                            fragment.requireContext(),
                            listOf(effect.nail),
                            GlideImageAdapter(0, fragment)
                        )
                        
                        val overlay = ImageViewerOverlay(fragment.requireContext())
                        // Save, delete and tag buttons are hidden, so share is the only action
                        // left on this overlay.
                        overlay.setTitle(fragment.getString(R.string.gallery_header))
                        overlay.setShowSaveButton(false)
                        overlay.setShowDeleteButton(false)
                        overlay.setShowTagButton(false)
                        overlay.setOnShareClicked(
                            com.appodeal.ads.regulator.shared.a_2(6, overlay, fragment)
                        )
                        
                        overlay.bindListeners(effect.nail)
                        
                        // Overlay, start position and background color are placed on the builder's
                        // holder before create builds the viewer.
                        galleryPickerBuilder.holder.overlay = overlay
                        galleryPickerBuilder.holder.position = 0
                        
                        val color = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDark)
                        galleryPickerBuilder.holder.color = color
                        galleryPickerBuilder.create().show()
                    }
                }
            }
            // Types 2 and 3 are built in src/main/java (same path).
            // Type 4 is built in src/main/java (same path).
            5 -> {
                // Type 5 drives a TagManagerDialog, and a status toast is skipped when the dialog
                // has no context. For ClearInputEvent, source must be the dialog's
                // TagsDialogBinding, which is used only to clear its input.
                val event = value as TagEvent
                if (event is StatusMessage) {
                    (target as TagManagerDialog).context?.let { ctx -> 
                        Toast.makeText(ctx, event.message, 1).show() 
                    }
                } else if (event is TagsSavedEvent) {
                    val fragment = target as TagManagerDialog
                    // The dialog is dismissed first. Then an empty Bundle, the
                    // FRAGMENT_RESULT_KEY_TAGS_SAVED key and the fragment are handed to J0.
                    fragment.dismiss()
                    com.facebook.internal.a0_2.J0(
                        Bundle(),
                        "FRAGMENT_RESULT_KEY_TAGS_SAVED",
                        fragment
                    )
                } else if (event is ClearInputEvent) {
                    ((source as TagsDialogBinding).input as AppCompatEditText).text?.clear()
                }
            }
            6 -> {
                val effect = value as UiEffect
                if (effect is NailSelectedEffect) {
                    val fragment = target as TopNailsFragment
                    // A fragment with no activity drops the selection. Otherwise the subscription
                    // check receives a DispatchLambda holding the fragment and the effect.
                    val activity = fragment.activity ?: return
                    AdManager.checkSubscription(
                        activity,
                        DispatchLambda(22, fragment, effect)
                    )
                } else if (effect is SaveNailEffect) {
                    // The same success and failure texts as the nail screen, shown on a
                    // TopNailsFragment.
                    if (effect.success) {
                        val fragment = target as TopNailsFragment
                        SweetAlertDialog(fragment.requireContext(), 2).setTitleText("Success!")
                            .setContentText("These nails have been saved to your Gallery.").show()
                    } else {
                        val fragment = target as TopNailsFragment
                        SweetAlertDialog(fragment.requireContext(), 1).setTitleText(message)
                            .setContentText("Failed to save these nails to your Gallery.").show()
                    }
                } else if (effect is LoadingStateEffect) {
                    // loadingDialog is used without a null check, so it must exist whenever this
                    // effect arrives.
                    val isLoading = effect.loading
                    if (isLoading) {
                        (target as TopNailsFragment).loadingDialog.show()
                    } else {
                        (target as TopNailsFragment).loadingDialog.dismiss()
                    }
                }
            }
            // In type 7 the action's return value is discarded. If the action throws, the value is
            // not forwarded.
            7 -> {
                // Runs the action first, then forwards the value downstream.
                (source as suspend (Any) -> Any?).invoke(value)
                (target as FlowCollector<Any>).emit(value)
            }
            else -> {
                // Every type not listed reads the value as a Number and passes its Int part to
                // emitOnce, so 3.7 becomes 3.
                emitOnce((value as Number).toInt())
            }
        }
    }
}
