/*
 * Full-screen dialog that offers Pro Access through the RevenueCat Purchases singleton. Its
 * buttons close the dialog, restore earlier purchases, open the terms page, or start a monthly
 * subscription purchase. Restore and purchase failures are shown in a SweetAlertDialog. Failures
 * to restore or to load offerings are also logged as Firebase Analytics events carrying the error
 * message. The dialog dismisses itself once a purchase succeeds or a restore leaves Pro Access
 * unlocked.
 */
package com.ralvolio.naillibrary.ui.fragments.inapp_purchases

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.databinding.DialogProaccessInfoBinding
import com.ralvolio.naillibrary.services.PurchaseManager
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith

class ProAccessInfoDialogFragment: DialogFragment() {
    companion object {
        const val TAG = "pro_access_dialog"

        fun newInstance(): ProAccessInfoDialogFragment {
            return ProAccessInfoDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so that the full-screen theme and
        // the missing frame take effect.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogProaccessInfoBinding.inflate(inflater, container, false)

        binding.closeBtn.setOnClickListener { _ ->
            dismiss()
        }

        // The first lambda handles a failed restore and the second a completed one. Both do
        // nothing if the fragment is no longer attached to an activity when the callback runs.
        binding.restoreBtn.setOnClickListener { _ ->
            Purchases.sharedInstance.restorePurchasesWith( { error ->
                activity?.let {
                    FirebaseAnalytics.getInstance(it).logEvent(
                        "failed_to_restore_purchases",
                        Bundle().apply {
                            putString("content", error.message)
                        }
                    )

                    SweetAlertDialog(it, SweetAlertDialog.ERROR_TYPE).apply {
                        setTitleText("Error")
                        setContentText(error.message)
                        show()
                    }
                }
            }, {
                // A finished restore does not by itself mean Pro Access was granted, so
                // PurchaseManager is asked and the dialog closes only when the answer is true.
                activity?.let { activity ->
                    PurchaseManager.isProAccessUnlocked { proAccessUnlocked ->
                        if (proAccessUnlocked) {
                            this@ProAccessInfoDialogFragment.dismiss()
                        } else {
                            Toast.makeText(activity, "Unable to restore Pro Access purchase", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            })
        }

        binding.termsBtn.setOnClickListener { _ ->
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/terms")
            )
            startActivity(intent)
        }

        binding.subcribeBtn.setOnClickListener { _ ->
            startProAccessPurchase()
        }

        return binding.root
    }

    /**
     * Loads the current offerings, picks the monthly package of the Pro Access offering and
     * launches the store purchase flow for it. If the offering or its monthly package is absent,
     * nothing happens and the user gets no feedback.
     */
    private fun startProAccessPurchase() {
        activity?.let { activity ->
            Purchases.sharedInstance.getOfferingsWith({
                FirebaseAnalytics.getInstance(activity).logEvent(
                    "failed_to_start_pro_access_purchase",
                    Bundle().apply {
                        putString("content", it.message)
                    }
                )

                SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE).apply {
                    setTitleText("Error")
                    setContentText(it.message)
                    show()
                }
            }, {
                it.get("com.ralvolio.naillibrary.proaccess")?.monthly?.let { pack ->
                    Purchases.sharedInstance.purchasePackageWith(
                        activity,
                        pack,
                        onError = { error, userCancelled ->
                            if (!userCancelled && !activity.isFinishing) {
                                // Shown only when the user did not cancel the purchase and the
                                // activity is not finishing.
                                SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE).apply {
                                    setTitleText("Error")
                                    setContentText(error.message)
                                    show()
                                }
                            }
                        }, onSuccess = { _, _ ->
                            dismiss()
                        }
                    )
                }
            })
        }
    }

}
