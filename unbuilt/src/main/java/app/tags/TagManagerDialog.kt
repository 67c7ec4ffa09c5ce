/*
 * A dialog fragment that shows tags as chips in one of three modes read from its arguments.
 * onCreateView inflates the layout, builds a DialogTagBinding from looked-up views, and attaches
 * the button listeners. It then feeds the view model's tags to TagChipsUpdater and hands a
 * CollectStartedCoroutine to s0_2.D, and finally sets the title and the save button from the mode.
 * onStart adjusts the dialog window, and onResume reports the screen to Firebase Analytics.
 */
package app.tags

import analytics.Tracking
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.play.core.assetpacks.s0_2
import com.ralvolio.naillibrary.R
import databinding.DialogTagBinding
import factories.FactoryProducers
import kotlin.text.u_2
import scopes.ScopeProviders
import views.ViewLookup

class TagManagerDialog : DialogFragment() {

    /**
     * viewModels scopes the view model to this fragment and builds it through
     * FactoryProducers.tagManager; TagChipsUpdater, TagPresenceCheck and CollectTagsCoroutine all
     * read it through this property.
     */
    val viewModel: ElsaLixViewModel by viewModels(factoryProducer = FactoryProducers.tagManager)
    

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstance: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.dialog_tag_manager, group, false)
        // A view missing from the layout fails the way a generated binding does
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        // Each of the eight lookups must succeed; a null goes to missingView, so a layout lacking
        // any of these ids fails here with the resource name instead of failing later.
        val binding = DialogTagBinding(
            rootView as ConstraintLayout,
            ViewLookup.findChildById(R.id.actionsLl, rootView) as LinearLayoutCompat?
                ?: missingView(R.id.actionsLl),  // 0
            ViewLookup.findChildById(R.id.addTagBtn, rootView) as MaterialButton?
                ?: missingView(R.id.addTagBtn),  // 1
            ViewLookup.findChildById(R.id.chipGroup, rootView) as ChipGroup?
                ?: missingView(R.id.chipGroup),  // 2
            ViewLookup.findChildById(R.id.chipScrollView, rootView) as ScrollView?
                ?: missingView(R.id.chipScrollView),  // 3
            ViewLookup.findChildById(R.id.closeBtn, rootView) as AppCompatImageButton?
                ?: missingView(R.id.closeBtn),   // 4
            ViewLookup.findChildById(R.id.saveBtn, rootView) as MaterialButton?
                ?: missingView(R.id.saveBtn),    // 5
            ViewLookup.findChildById(R.id.tagEditTxt, rootView) as AppCompatEditText?
                ?: missingView(R.id.tagEditTxt), // 6
            ViewLookup.findChildById(R.id.titleTxtView, rootView) as AppCompatTextView?
                ?: missingView(R.id.titleTxtView) // 7
        )
        // arg_mode is required and must match a DialogMode name exactly: a missing value throws
        // IllegalArgumentException, and valueOf throws the same for an unknown name.
        val mode = DialogMode.valueOf(
            arguments?.getString("arg_mode")
                ?: throw IllegalArgumentException()
        )
        // arg_nail_ids is optional, and a null array is passed to the save listener unchanged.
        val nailIds = arguments?.getStringArray("arg_nail_ids")
        binding.addTagBtn.setOnClickListener(com.appodeal.ads.adapters.iab.unified.c_2(2, binding, this))
        
        binding.saveBtn.setOnClickListener(
            
            com.applovin.impl.adview.activity.b.m_2(this, binding, nailIds, 1)
        )
        
        binding.closeBtn.setOnClickListener(com.applovin.impl.a.a.c_2(this, 6))
        


        // Check states are looked up only when exactly one nail id was passed; with none or
        // several, the id is null and the chips start unchecked.
        val nailId = nailIds?.singleOrNull()
        viewModel.tags.observe(viewLifecycleOwner, TagChipsUpdater(this, binding, nailId, mode))
        
        
        // The view lifecycle's scope is used rather than the fragment's, and
        // CollectStartedCoroutine passes the same owner with the STARTED state on to p_2.A.
        s0_2.D(
            
            ScopeProviders.scopeOf(viewLifecycleOwner),
            
            null,  // 1
            
            0,  // 2
            
            CollectStartedCoroutine(this, binding),
            
            3
        )
        

        // This when is an expression, so it must cover every DialogMode; a new mode needs a title
        // here and a label below before the code compiles.
        binding.titleTxtView.text =
            when (mode) {
                DialogMode.Add -> getString(R.string.gallery_menu_add_tags)
                DialogMode.Edit -> getString(R.string.gallery_menu_edit_tags)
                DialogMode.Manage -> getString(R.string.gallery_menu_manage_tags)
            }
        binding.saveBtn.apply {
            text = when (mode) {
                DialogMode.Add -> getString(R.string.apply)
                DialogMode.Edit -> getString(R.string.apply)
                DialogMode.Manage -> getString(R.string.save)
            }
            // Manage mode hides the save button; Add and Edit both show it with the R.string.apply
            // label.
            visibility = if (mode == DialogMode.Manage) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        
        return rootView
        
    }

    override fun onResume() {
        super.onResume()
        
        // The screen name is built by u_2.M from "Fragment" and the class's simple name, and the
        // simple name is also passed as the screen class.
        Tracking.firebaseAnalytics.setCurrentScreen(
            
            requireActivity(),
            
            u_2.M("Fragment", javaClass.simpleName),
            
            this@TagManagerDialog::class.java.simpleName
            
        )
        

        
    }

    override fun onStart() {
        super.onStart()
        // Alpha 0 hides the window's own background, so only the layout's background is drawn.
        dialog?.window?.decorView?.background?.alpha = 0
        // This is done in onStart because the dialog's window exists by then; the width fills the
        // screen and the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        
    }
    
}
