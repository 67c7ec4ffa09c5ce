/*
 * Drives the home screen's card stack: it inflates the card-stack binding, sends six LiveData
 * streams from a view model shared across the main_navigation graph to HomeFragmentLambda handlers
 * picked by index, and queues a daily image-cleaning job. Pro-access status is read from
 * RevenueCat when the view is created, when the menu is prepared and after each
 * PurchaseCompletedEvent, and is passed on as a Boolean. The EventBus subscription spans onCreate
 * to onDestroy, so it outlives each view. The card-stack layout manager is built lazily and
 * rebuilt for every new view, and onboarding opens from onStart until its preference flag is set.
 */
package com.ralvolio.naillibrary.ui.fragments.home

import app.nails.gallery.StackAdapter
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import base.BaseFragment
import com.appodeal.ads.Appodeal
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.extensions.hasBeenOver
import com.ralvolio.naillibrary.model.NailRecord
import com.ralvolio.naillibrary.ui.factory.ViewModelFactory
import com.ralvolio.naillibrary.ui.rating.GPRateSnack
import com.ralvolio.naillibrary.util.ResettableLazyManager
import com.ralvolio.naillibrary.util.resettableLazy
import com.ralvolio.naillibrary.workers.CleanImagesWorker
import com.ralvolio.naillibrary.ui.activities.OnboardingActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import app.ui.binding.AbstractCardStackBinding
import app.nails2.NailHelper
import events.PurchaseCompletedEvent
import app.nails3.NailFragment
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.oblanex.FlexLambda
import app.oblanex.HomeFragmentLambda
import app.oblanex.HomeSetupLambda
import app.oblanex.NailsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settings.AppPrefs
import org.ligi.snackengage.SnackEngage
import util.RemoteConfigProvider

class HomeFragment : BaseFragment() {

    /**
     * Scoped to the main_navigation graph, so every destination in that graph gets this same
     * instance; ViewModelFactory runs only when the instance is first created.
     */
    val viewModel: NailsViewModel by navGraphViewModels(R.id.main_navigation) {
        ViewModelFactory()
    }
    var adapter: StackAdapter? = null
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException. It is
     * not cleared in onDestroyView, so between views it still holds the previous binding.
     */
    lateinit var binding: AbstractCardStackBinding
    private val lazyManager = ResettableLazyManager()
    /**
     * Built by HomeSetupLambda(this, 0) on first access after each reset; the cast throws
     * ClassCastException if that call returns another type.
     */
    val cardStackLayoutManager: CardStackLayoutManager by resettableLazy(lazyManager) {
        HomeSetupLambda(this, 0)() as CardStackLayoutManager
    }
    /**
     * Starts false; being atomic, compareAndSet can claim it in one step.
     */
    val isDialogShowing = AtomicBoolean(false)
    /**
     * Belongs to the fragment rather than the view, so its contents survive view recreation.
     */
    val skippedRecords = ArrayList<NailRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered once per instance, paired with unregister in onDestroy; a second register of
        // the same object would throw.
        EventBus.getDefault().register(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saved: Bundle?): View {
        binding = AbstractCardStackBinding.inflate(inflater, container, false)
        // Lets binding expressions observe LiveData and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().title = this.getString(R.string.app_name)


        // Bound to viewLifecycleOwner, so these observers are dropped in onDestroyView and added
        // fresh for each new view without doubling up.
        viewModel.nails.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 0)))
        viewModel.loading.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 1)))
        viewModel.error.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 2)))
        viewModel.loadError.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 3)))
        viewModel.loadedNails.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 4)))
        viewModel.canSwipe.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 5)))

        // Appodeal (Ads)
        Appodeal.setBannerViewId(R.id.appodealBannerView)


        // The job runs only while the device is charging and the battery is not low.
        val constraints = Constraints.Builder()
            .setRequiresCharging(true)
            .setRequiresBatteryNotLow(true)
            .build()
        val request = PeriodicWorkRequestBuilder<CleanImagesWorker>(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()
        // KEEP under a fixed unique name leaves an already queued job alone, so running this on
        // every view creation does not restart the daily schedule.
        WorkManager.getInstance(requireContext())
            .enqueueUniquePeriodicWork("com.ralvolio.CleanImagesWorker", ExistingPeriodicWorkPolicy.KEEP, request)

        // A value of 0 turns the rating prompt off; toInt truncates values outside Int range.
        val eventThreshold = RemoteConfigProvider.config.getLong("show_review_after_ops").toInt()
        if (eventThreshold != 0) {
            // Counts an opportunity on every view creation; the review flow is requested at most
            // once per creation, when more than eventThreshold opportunities passed since the last.
            SnackEngage.from(binding.coordinatorLayout)
                .withSnack(GPRateSnack(eventThreshold, requireActivity()))
                .build()
                .engageWhenAppropriate()
        }

        // A missing or inactive "proaccess" entitlement gives false. The callback is asynchronous
        // and may arrive after this view is gone.
        Purchases.sharedInstance.getCustomerInfoWith { HomeFragmentLambda(this, 6).invoke(it.entitlements["proaccess"]?.isActive == true) }

        // Hides the button before reloading so it cannot be pressed twice for one load.
        binding.retryButton.setOnClickListener {
            binding.retryButton.visibility = View.GONE
            viewModel.loadNails()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets a new layout manager: one manager cannot serve two RecyclerViews.
        lazyManager.reset()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // With no attached activity nothing is shown, but the item still counts as handled.
            R.id.show_pro_access_info -> activity?.let { activity ->
                NailHelper.createProAccessDialog(null).show(activity.supportFragmentManager, "pro_access_dialog")
            }
            // Shown with empty arguments through the parent fragment manager, under the tag
            // "HistoryFragment".
            R.id.show_history -> NailFragment().apply {
                arguments = Bundle()
            }.apply {
                show(this@HomeFragment.parentFragmentManager, "HistoryFragment")
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only the pro-access item gets an asynchronous update; FlexLambda(item, 4) receives the
        // Boolean later.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.itemId == R.id.show_pro_access_info) {
                Purchases.sharedInstance.getCustomerInfoWith { FlexLambda(item, 4).invoke(it.entitlements["proaccess"]?.isActive == true) }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Delivered on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseCompleted(event: PurchaseCompletedEvent) {
        Purchases.sharedInstance.getCustomerInfoWith { HomeFragmentLambda(this, 7).invoke(it.entitlements["proaccess"]?.isActive == true) }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        viewModel.checkSwipes()
        val value = viewModel.lastViewed.value
        // A null lastViewed never triggers a reload; otherwise nails reload once hasBeenOver(1,
        // Calendar.HOUR) holds.
        if (value != null && value.hasBeenOver(1, Calendar.HOUR)) {
            viewModel.loadNails()
        }
    }

    override fun onStart() {
        super.onStart()
        // A missing preference counts as false, so onboarding opens on every start until the flag
        // is saved as true.
        if (!AppPrefs.preferences.getBoolean("onboarding_complete", false)) {
            startActivity(Intent(requireContext(), OnboardingActivity::class.java))
        }
    }
}
