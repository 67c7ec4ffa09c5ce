/*
 * The dialog's buttons turn taps into picker events for ShufflePickerEventHandler, which passes
 * them to GalleryShufflePickerViewModel. The view model answers through two flows. While the view
 * is at least started, the fragment redraws the button and the picked image from uiState. It also
 * acts on one-off effects from the events channel: closing itself, opening the pro dialog, showing
 * the viewer or showing a toast. Every picture is read from the on-disk ImageCache by the nail's
 * file name.
 */
package app.nails.picker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.entity.NailsEntity
import app.nails2.NailHelper
import app.util.AnalyticsLogger
import app.util.ConsentHelper
import app.util.ImageCache
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.services.PurchaseManager
import com.ralvolio.naillibrary.ui.factory.ViewModelFactory
import com.ralvolio.naillibrary.ui.view.ImageViewerOverlay
import com.ralvolio.naillibrary.util.RCValues
import com.stfalcon.imageviewer.StfalconImageViewer
import kotlinx.coroutines.launch
import java.io.File

/**
 * The gallery's shuffle picker: cycles random saved nails until stopped, then shows the pick,
 * which opens in the viewer with share only. Free users get a limited number of picks.
 */
class GalleryShufflePickerDialogFragment : DialogFragment() {

    /**
     * Built by ViewModelFactory and scoped to this dialog, so the shuffle state survives a
     * rotation but ends with the dialog.
     */
    val viewModel: GalleryShufflePickerViewModel by viewModels { ViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_gallery_shuffle_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pickImage = view.findViewById<ImageView>(R.id.pickImage)
        val shuffleBtn = view.findViewById<MaterialButton>(R.id.shuffleBtn)
        val handler = ShufflePickerEventHandler(viewModel)

        // Close is sent as a cancel event rather than a direct dismiss, so the view model decides
        // what follows.
        view.findViewById<View>(R.id.closeBtn).setOnClickListener { handler(PickerCancelEvent) }
        shuffleBtn.setOnClickListener {
            PurchaseManager.isProAccessUnlocked { pro ->
                val timesUsed = ConsentHelper.preferences.getInt("number_of_times_picker_used", 0)
                // The stored pick count, 0 before any pick, goes with FREE_PICKER_USES and the pro
                // flag to ConditionalEventInvoker, which chooses what reaches the handler.
                ConditionalEventInvoker(timesUsed, FREE_PICKER_USES, handler)(pro)
            }
        }
        pickImage.setOnClickListener {
            val state = viewModel.uiState.value
            // A tap opens the viewer only when a pick is showing and there is an image; otherwise
            // it does nothing.
            if (state.pickShowing) state.currentImage?.let { handler(ShowImageViewerRequest(it)) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view stops and restarts them on
            // start, so no view is touched in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state collector runs in a child coroutine because collect never returns; the
                // events collector below runs in the outer block.
                launch {
                    viewModel.uiState.collect { state ->
                        shuffleBtn.isEnabled = state.isReady && state.currentImage != null
                        shuffleBtn.text =
                            getString(if (state.inProgress) R.string.picker_stop else R.string.picker_shuffle)
                        state.currentImage?.let {
                            // Each new image is loaded from its cache file, with the loading
                            // drawable shown until Glide finishes.
                            Glide.with(pickImage).load(imagePath(it)).placeholder(R.drawable.loading).into(pickImage)
                        }
                    }
                }
                // Every value sent on this channel must be a GalleryPickerEffect, or the cast
                // throws.
                viewModel.events.flow.collect { onEffect(it as GalleryPickerEffect) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, after the dialog window exists, so the window is full width and as
        // tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onEffect(effect: GalleryPickerEffect) {
        when (effect) {
            // PickerDismissEffect does not close this dialog; it opens the one built by
            // NailHelper.setup(null) on top of it.
            PickerHideEffect -> dismiss()
            // Shown through the parent's fragment manager under a fixed tag.
            PickerDismissEffect -> NailHelper.setup(null).show(parentFragmentManager, "pro_access_dialog")
            is ShowImageViewerEffect -> {
                // The picker's viewer offers share only; save, delete and tag are hidden.
                val overlay = ImageViewerOverlay<NailsEntity>(requireContext())
                overlay.title = getString(R.string.gallery_header)
                overlay.showSaveButton = false
                overlay.showDeleteButton = false
                overlay.showTagButton = false
                overlay.onShareClicked = { share(it) }
                // The overlay gets the nail before the viewer opens; with a one-item list, start
                // position 0 is the only page.
                overlay.update(effect.nails)
                StfalconImageViewer.Builder(requireContext(), listOf(effect.nails)) { imageView, nails ->
                    Glide.with(imageView).load(imagePath(nails)).into(imageView)
                }
                    .withOverlayView(overlay)
                    .withStartPosition(0)
                    .withBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                    .build()
                    .show()
            }
            is ShowToastEffect -> Toast.makeText(requireContext(), effect.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Both the Glide loads and sharing read this same cached file.
     */
    private fun imagePath(nails: NailsEntity) = ImageCache.getCache(requireContext()).getImagePath(nails.fileName)

    private fun share(nails: NailsEntity) {
        val view = Intent(Intent.ACTION_SEND)
        // Read permission lets the app picked in the chooser open the content URI.
        view.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // getUriForFile throws IllegalArgumentException unless the authority names a declared
        // FileProvider whose paths cover this file.
        val contentUri = FileProvider.getUriForFile(requireContext(), "com.ralvolio.naillibrary", File(imagePath(nails)))
        // The share link is read when the user shares, so the current configured value is used.
        val link = RCValues.string("share_link")
        view.setDataAndType(contentUri, "image/jpeg")
        view.putExtra(Intent.EXTRA_STREAM, contentUri)
        view.putExtra(Intent.EXTRA_TEXT, "Download the FREE Styles4Nailz app to see more nails like this. $link")
        startActivity(Intent.createChooser(view, "Share"))
        // Logged as soon as the chooser starts, whether or not anything is shared; the item is the
        // text form of the extras bundle, with the stream URI and the message.
        AnalyticsLogger.logEvent("share") { param("item_name", view.extras.toString()) }
    }

    companion object {
        /** The pro dialog shows once a free user has used more picks than this: FREE_PICKER_USES + 1 picks in all. */
        const val FREE_PICKER_USES = 3L
    }
}
