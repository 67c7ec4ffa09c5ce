/*
 * Hosts the top-nails screen as Compose content inside a fragment. Save and share go to a
 * NailsViewModel shared across the navigation graph, and affiliate offers open in an external
 * viewer and log an analytics event. While the view is at least STARTED, the fragment collects
 * one-off UI events from the view model. Loading states show or hide a blocking progress dialog,
 * and action results pop up a success or error dialog. The progress dialog is created with the
 * view and released in onDestroyView.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels

import cn.pedant.SweetAlert.SweetAlertDialog

import com.ralvolio.naillibrary.R

import base.BaseFragment
import app.imageviewer.ImageViewerOverlay
import app.nails4.ActionResult
import app.nails4.LoadingState
import app.nails4.NailsViewModel
import app.util.AnalyticsLogger

import kotlinx.coroutines.launch

class TopNailsFragment : BaseFragment() {

    /**
     * Scoped to the main_navigation graph, so fragments in that graph share this instance.
     */
    val viewModel: NailsViewModel by navGraphViewModels(R.id.main_navigation) {
        // The factory needs the Application to build the view model.
        NailsViewModel.Factory(requireActivity().application)
    }


    private var nailsAdapter: ImageViewerOverlay? = null
    private var progressDialog: SweetAlertDialog? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        requireActivity().title = this.getString(R.string.top_nails_title)
        // Recreated with each view. It cannot be cancelled, so only a LoadingState with isLoading
        // false closes it.
        progressDialog = SweetAlertDialog(requireContext(), SweetAlertDialog.PROGRESS_TYPE).apply {
            this.progressHelper.barColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            this.setCancelable(false)
        }



        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even though the fragment itself may live on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // The Scaffold's padding is passed down so the content does not sit under its
                    // bars.
                    Scaffold { paddingValues ->
                        TopNailsScreen(
                            viewModel = viewModel,
                            modifier = Modifier.padding(paddingValues),
                            onSaveNail = { nailImage ->
                                viewModel.saveNail(nailImage)
                            },
                            onShareNail = { nailImage ->
                                viewModel.shareNail(nailImage)
                            },
                            onAffiliateClick = { offer ->
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(offer.affiliateLink)
                                )
                                startActivity(intent)
                                AnalyticsLogger.logEvent("opened_affiliate_link") {
                                    // Logged only after startActivity returns; if no app can
                                    // handle the link, startActivity throws
                                    // ActivityNotFoundException and no event is logged.
                                    param("link", offer.affiliateLink)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // The view lifecycle scope cancels this when the view is destroyed. repeatOnLifecycle
        // stops collecting below STARTED and restarts it on the next start, so no dialogs are
        // shown while the fragment is stopped.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.flow.collect { value ->
                    when (value) {
                        is LoadingState -> {
                            // A LoadingState is either shown or dismissed; the else-if covers
                            // exactly the false case.
                            if (value.isLoading) {
                                progressDialog?.show()
                            } else if (!value.isLoading) {
                                progressDialog?.dismiss()
                            }
                        }

                        is ActionResult -> {
                            // Each ActionResult opens a new dialog, so repeated results stack
                            // dialogs.
                            if (value.success) {
                                SweetAlertDialog(requireContext(), SweetAlertDialog.SUCCESS_TYPE).setTitleText("Success!")
                                    .setContentText("These nails have been saved to your Gallery.").show()
                            } else {
                                SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE).setTitleText("Error!")
                                    .setContentText("Failed to save these nails to your Gallery.").show()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }


    }

    override fun onDestroyView() {
        // Dismissed before the reference is dropped, so the dialog window does not outlive the
        // destroyed view.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

}
