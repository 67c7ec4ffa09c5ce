/*
 * Shows a Compose reward screen in a dialog whose two actions are DialogActionLambda instances
 * with methods 0 and 1, and clears the host fragment's isDialogShowing flag on dismiss. The caller
 * must set controller before an action runs; without it the actions only dismiss. onStart makes
 * the window transparent, full width and cancelable by a touch outside it.
 */
package app.oblanex

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.util.AnalyticsLogger

/**
 * Dialog that offers the user a rewarded video.
 */
class NailsInfoDialogFragment : DialogFragment() {

    var controller: ClickHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RewardScreen(
                    DialogActionLambda(
                        this@NailsInfoDialogFragment, 0
                    ),
                    DialogActionLambda(
                        this@NailsInfoDialogFragment, 1
                    )
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clear the home screen's flag that this dialog is showing.
        controller?.let { clickController ->
            clickController.fragment.isDialogShowing.compareAndSet(true, false)
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsLogger.analytics.setCurrentScreen(
            requireActivity(),
            javaClass.simpleName.removeSuffix("Fragment"),
            javaClass.simpleName
        )
    }

    override fun onStart() {
        super.onStart()
        // Alpha 0 hides the window's default background so that only the Compose content shows.
        dialog?.window?.decorView?.background?.alpha = 0
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.setOnDismissListener {
            onDismiss(it)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }
}
