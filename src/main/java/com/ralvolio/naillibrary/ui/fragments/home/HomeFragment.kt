package com.ralvolio.naillibrary.ui.fragments.home

import app.nails.gallery.StackAdapter
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import base.BaseFragment
import com.appodeal.ads.Appodeal
import com.google.android.play.core.review.ReviewManagerFactory
import com.ralvolio.CleanImagesWorker
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.ui.activities.OnboardingActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import app.ui.binding.AbstractCardStackBinding
import app.nails2.NailHelper
import events.PurchaseCompletedEvent
import app.nails3.NailFragment
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.oblanex.FlexLambda
import app.oblanex.HomeFragmentLambda
import nails.ManagerProvider
import app.oblanex.NailsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import review.ReviewSnack
import settings.AppPrefs
import snacks.ActionResult
import stats.SnackStats
import util.RemoteConfigProvider
import util.ResettableLazyManager

/**
 * Home screen showing the card stack. It registers with EventBus in onCreate and unregisters in
 * onDestroy, so events can arrive while no view exists.
 */
class HomeFragment : BaseFragment() {

    /**
     * Scoped to the main_navigation graph, so every fragment in that graph shares this instance
     * and it outlives this fragment's view.
     */
    private val viewModel: NailsViewModel by navGraphViewModels(R.id.main_navigation) {
        ViewModelProvider.NewInstanceFactory()
    }
    private var adapter: StackAdapter? = null
    private lateinit var binding: AbstractCardStackBinding
    private val lazyManager = ResettableLazyManager()
    private val manager: CardStackLayoutManager by com.facebook.internal.a0_2.F0(lazyManager, ManagerProvider(this, 0))
    private val initialized = AtomicBoolean(false)
    private val snackItems = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        EventBus.getDefault().register(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saved: Bundle?): View {
        binding = AbstractCardStackBinding.inflate(inflater, container, false)
        // Tying bindings to the view lifecycle stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().title = this.getString(R.string.app_name)


        // Observers use viewLifecycleOwner, so recreating the view replaces them instead of
        // stacking duplicates.
        viewModel.cards.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 0)))
        viewModel.loading.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 1)))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 2)))
        viewModel.infoEvent.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 3)))
        viewModel.actionEvent.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 4)))
        viewModel.proStatus.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 5)))

        // Appodeal (Ads)
        Appodeal.setBannerViewId(R.id.appodealBannerView)


        // Cleanup runs only while charging and with battery not low.
        val constraints = Constraints.Builder()
            .setRequiresCharging(true)
            .setRequiresBatteryNotLow(true)
            .build()
        val request = PeriodicWorkRequestBuilder<CleanImagesWorker>(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()
        // onCreateView runs on every view creation. KEEP with a fixed unique name leaves an
        // already scheduled run in place rather than restarting its one-day period.
        WorkManager.getInstance(requireContext())
            .enqueueUniquePeriodicWork("com.ralvolio.CleanImagesWorker", ExistingPeriodicWorkPolicy.KEEP, request)

        // A value of 0 turns the review prompt off. The remote long is truncated to Int.
        val eventThreshold = RemoteConfigProvider.config.getLong("show_review_after_ops").toInt()
        if (eventThreshold != 0) {
            val layout: CoordinatorLayout = binding.coordinatorLayout
            val snackEngage = ActionResult(layout, 8)
            (snackEngage.payload as MutableList<Any>).add(ReviewSnack(requireActivity(), eventThreshold))
            val snackContext = ActionResult(snackEngage.target as View, 6)
            // Counts an opportunity for every snack and stops at the first one that asks for a review
            for (snack in snackEngage.payload as List<*>) {
                val stats = snackContext.payload as SnackStats
                // The counter goes up before the conditions are checked, so the check sees this
                // opportunity.
                val editor = PreferenceManager.getDefaultSharedPreferences(stats.context).edit()
                editor.putLong(
                    "OPPORTUNITY_COUNTERGP_RATE_SNACK",
                    PreferenceManager.getDefaultSharedPreferences(stats.context)
                        .getLong("OPPORTUNITY_COUNTERGP_RATE_SNACK", 0L) + 1L
                ).apply()
                val reviewSnack = snack as ReviewSnack
                // Every condition needs more opportunities since the last showing than its minimum
                val appropriate = reviewSnack.conditions.all { condition ->
                    val conditionStats = snackContext.payload as SnackStats
                    // Strictly greater: counter 12 and last shown 5 give 7, which fails a minimum
                    // of 7 and passes a minimum of 6. A snack with no conditions always qualifies.
                    PreferenceManager.getDefaultSharedPreferences(conditionStats.context)
                        .getLong("OPPORTUNITY_COUNTERGP_RATE_SNACK", 0L) -
                        PreferenceManager.getDefaultSharedPreferences(conditionStats.context)
                            .getLong("KEY_LAST_SNACK_SHOWGP_RATE_SNACK", 0L) > condition.minOpportunities
                }
                if (appropriate) {
                    val reviewManager = ReviewManagerFactory.create(reviewSnack.activity)
                    reviewManager.requestReviewFlow()
                        .addOnCompleteListener(com.applovin.exoplayer2.a.v_2(reviewManager, reviewSnack, snackContext, 13))
                    // At most one review flow is requested per view creation.
                    break
                }
            }
        }

        // Customer info arrives asynchronously, possibly after this method returns.
        Purchases.sharedInstance.getCustomerInfoWith { HomeFragmentLambda(this, 6).invoke(it) }

        binding.retryButton.setOnClickListener(com.applovin.impl.a.a.c_2(this, 5))

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.show_pro_access_info -> activity?.let { activity ->
                NailHelper.createProAccessDialog(null).show(activity.supportFragmentManager, "pro_access_dialog")
            }
            // A new history dialog is created on each selection, with empty arguments.
            R.id.show_history -> NailFragment().apply {
                arguments = Bundle()
            }.apply {
                show(parentFragmentManager, "HistoryFragment")
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.itemId == R.id.show_pro_access_info) {
                // The pro item is updated later, when customer info arrives, not during this call.
                Purchases.sharedInstance.getCustomerInfoWith { FlexLambda(item, 4).invoke(it) }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseCompleted(event: PurchaseCompletedEvent) {
        // Purchase state is fetched again after a purchase, not taken from the event.
        Purchases.sharedInstance.getCustomerInfoWith { HomeFragmentLambda(this, 7).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        viewModel.onScreenResumed()
        val value = viewModel.lastUpdated.value as Date?
        if (value != null && com.bumptech.glide.f_2.e1(value, 1, 10)) {
            viewModel.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag defaults to false, so onboarding starts on every start until it is set.
        if (!AppPrefs.preferences.getBoolean("onboarding_complete", false)) {
            startActivity(Intent(requireContext(), OnboardingActivity::class.java))
        }
    }
}
