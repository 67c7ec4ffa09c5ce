/*
 * Shows a dialog that lists tags as chips and has clear, close and filter buttons. The view model
 * is set up at construction through a0_2.H, and the store and extras producers share one owner.
 * onCreateView looks up each required view, builds the binding, sets the button listeners and
 * observes the tags while the view lives. Results go back under KEY and FILTERS_PARAM, and onStart
 * makes the window background transparent and full width.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.p4_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.w1_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.ralvolio.naillibrary.R

import app.factory.FactoryProducer
import app.lifecycle.FunctionObserver
import app.owner.OwnerProducer
import app.util.AnalyticsLogger
import app.view.ViewUtils
import app.viewmodel.ExtrasProducer
import app.viewmodel.StoreProducer

class NailsFilterDialog : DialogFragment() {
    @JvmField
    val viewModel: ViewModelLazy<*>

    init {
        val factoryProducer = FactoryProducer.instance
        val ownerSource = w1_2(3, this)
        // The owner is computed once without locking; both producers share this same lazy, so the
        // store and extras come from one owner.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(8, ownerSource))
        viewModel = com.facebook.internal.a0_2.H(
            this,
            FilterViewModel::class,
            StoreProducer(owner, 4),
            ExtrasProducer(owner, 4),
            factoryProducer
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_nails_filter, container, false)
        // missingId always holds the id being looked up, so if a lookup fails the error names that
        // first missing view. For example, if clearBtn is absent the message names clearBtn, not
        // closeBtn.
        var missingId = R.id.chipGroup
        val chipGroup = ViewUtils.findView(R.id.chipGroup, root) as ChipGroup?
        if (chipGroup != null) {
            missingId = R.id.chipScrollView
            val chipScrollView = ViewUtils.findView(R.id.chipScrollView, root) as ScrollView?
            if (chipScrollView != null) {
                missingId = R.id.clearBtn
                val clearBtn = ViewUtils.findView(R.id.clearBtn, root) as MaterialButton?
                if (clearBtn != null) {
                    missingId = com.renlarix.sdk.core.R.id.closeBtn
                    val closeBtn =
                        ViewUtils.findView(com.renlarix.sdk.core.R.id.closeBtn, root) as AppCompatImageButton?
                    if (closeBtn != null) {
                        missingId = R.id.filterBtn
                        val filterBtn = ViewUtils.findView(R.id.filterBtn, root) as MaterialButton?
                        if (filterBtn != null) {
                            missingId = R.id.titleTxtView
                            val titleTxtView = ViewUtils.findView(R.id.titleTxtView, root) as AppCompatTextView?
                            if (titleTxtView != null) {
                                // Field f is the close button and gets listener id 0, which only
                                // dismisses. The MaterialButton in field e gets id 1, which posts
                                // a result. The MaterialButton in g gets the c_2 handler.
                                val fragmentFilterBinding =
                                    p4_2(root as ConstraintLayout, chipGroup, chipScrollView, clearBtn, closeBtn, filterBtn, titleTxtView, 5)

                                (fragmentFilterBinding.f as AppCompatImageButton).setOnClickListener(FilterDialogClickListener(this, 0))

                                (fragmentFilterBinding.e as MaterialButton).setOnClickListener(FilterDialogClickListener(this, 1))

                                (fragmentFilterBinding.g as MaterialButton).setOnClickListener(
                                    com.appodeal.ads.adapters.iab.unified.c_2(1, this, fragmentFilterBinding)
                                )
                                // Reading viewModel.value creates the view model the first time.
                                // Observing with the view lifecycle owner removes the observer
                                // when the view is destroyed, so tag updates never reach a stale
                                // binding.
                                val tagsLiveData: LiveData<*> = (viewModel.value as FilterViewModel).tags
                                val viewLifecycleOwner: LifecycleOwner = this.getViewLifecycleOwner()
                                val tagsHandler = com.appodeal.ads.regulator.shared.a_2(8, this, fragmentFilterBinding)
                                tagsLiveData.observe(viewLifecycleOwner, FunctionObserver(tagsHandler, 3))

                                return fragmentFilterBinding.b as ConstraintLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups above returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Logs the current screen each time the dialog resumes, using the class's simple name.
        val analytics = AnalyticsLogger.firebaseAnalytics
        val activity = requireActivity()
        val simpleName = javaClass.simpleName
        analytics.setCurrentScreen(activity, kotlin.text.u_2.M("Fragment", simpleName), javaClass.simpleName)
    }

    override fun onStart() {
        super.onStart()

        // The safe calls make this a no-op when there is no dialog or window. Alpha 0 hides the
        // window background, and setLayout(-1, -2) is MATCH_PARENT width with WRAP_CONTENT height.
        val decorView = dialog?.window?.decorView
        decorView?.background?.alpha = 0
        dialog?.window?.setLayout(-1, -2)
    }

    companion object {
        /**
         * FilterDialogClickListener uses KEY and FILTERS_PARAM to post the result bundle.
         */
        const val KEY = "FRAGMENT_RESULT_FILTERS_KEY"
        const val FILTERS_PARAM = "FRAGMENT_RESULT_FILTERS_PARAM"

        const val DEFAULT_TAG = 0
    }
}
