/*
 * Loads weighted nail lists from NailsRepository into LiveData and decides whether the user may
 * swipe. That decision weighs today's vote count against a remote daily limit, a stored free-swipe
 * balance and an active subscription. Loading starts as soon as the view model is built and runs
 * in viewModelScope, so results reach observers through postValue. checkSwipes publishes the swipe
 * permission. decrementFreeSwipes spends a stored swipe only when neither a subscription nor the
 * daily limit covers it.
 */
package app.oblanex

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.perf.FirebasePerformance
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import weighted.WeightedDistribution
import distribution.toWeightedDistribution
import app.util.AnalyticsLogger
import app.util.ConsentHelper
import app.util.LoadingState
import helpers.TraceManager
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import com.ralvolio.naillibrary.model.NailRecord
import app.nails.NailsRepository
import app.nails.VotesRepository
import timber.log.Timber
import com.ralvolio.naillibrary.util.SingleLiveEvent
import util.StringResources

class NailsViewModel(
    application: Application,
    val nailsRepository: NailsRepository,
    val voteRepository: VotesRepository
) : AndroidViewModel(application) {

    /**
     * Reset to null at the start of each load.
     */
    var pendingNail: NailRecord? = null

    val nailsCollection: CollectionReference
    val likesCollection: CollectionReference

    /**
     * Each public getter exposes its private backing field. nails can be posted twice per load:
     * styles first, then trending when trending has entries.
     */
    val nails: MutableLiveData<WeightedDistribution>
        get() = mutableNails
    private val mutableNails = MutableLiveData<WeightedDistribution>()

    val loadedNails: SingleLiveEvent<List<String>>
        get() = mutableLoadedNails
    private val mutableLoadedNails = SingleLiveEvent<List<String>>()

    val lastViewed: MutableLiveData<Date>
        get() = mutableLastViewed
    private val mutableLastViewed = MutableLiveData<Date>()

    val loading: MutableLiveData<Boolean>
        get() = mutableLoading
    private val mutableLoading = MutableLiveData<Boolean>()

    val error: SingleLiveEvent<String>
        get() = mutableError
    private val mutableError = SingleLiveEvent<String>()

    val loadError: SingleLiveEvent<Exception>
        get() = mutableLoadError
    private val mutableLoadError = SingleLiveEvent<Exception>()

    val canSwipe: MutableLiveData<Boolean>
        get() = mutableCanSwipe
    /**
     * Starts true, so swiping is allowed until checkSwipes reports otherwise.
     */
    private val mutableCanSwipe = MutableLiveData(true)

    init {
        val firebaseInstance = FirebaseFirestore.getInstance()

        // "Nails" holds the nail collections, "Likes" holds the saved votes.
        nailsCollection = firebaseInstance.collection("Nails")
        likesCollection = firebaseInstance.collection("Likes")

        loadNails()
    }

    fun loadNails() {
        // The lock on TraceManager serializes access to its shared trace map. A later load
        // replaces the earlier trace stored under the same key.
        synchronized(TraceManager) {
            val firebase = FirebasePerformance.getInstance()
            val nailsTrace = firebase.newTrace("nails_retrieved_and_image_shown")
            nailsTrace.start()
            TraceManager.nailTraces["nails_retrieved_and_image_shown"] = nailsTrace
        }

        viewModelScope.launch {
            pendingNail = null
            mutableLoading.postValue(true)
            try {
                val styleResult = nailsRepository.loadStyles().toWeightedDistribution()
                mutableNails.postValue(styleResult)

                val trendingResult = nailsRepository.loadTrending().toWeightedDistribution()

                // The error is posted only when both lists are empty, and trending is posted
                // only when it has entries.
                if (styleResult.entries.size == 0 && trendingResult.entries.size == 0) {
                    mutableError.postValue("Failed to load data.")
                }
                if (trendingResult.entries.size > 0) {
                    mutableNails.postValue(trendingResult)
                }

                mutableLastViewed.postValue(Date())

                // Publish the nails voted on within the recently viewed window.
                val timeThreshold =
                    Date().time - StringResources.getLong("recently_viewed_time_threshold")
                val recentVotes = voteRepository.getVotesAfter(timeThreshold)
                mutableLoadedNails.postValue(recentVotes.map { it.nailsId })

            } catch (exception: Exception) {
                Timber.e(exception)
                mutableLoadError.postValue(exception)
                mutableLoading.postValue(false)
                LoadingState.isLoading.value = false
                AnalyticsLogger.logErrorEvent("failed_to_load_nails", null, exception)
            }
        }
    }

    fun checkSwipes() {
        // Swiping is allowed with a subscription, within the daily free limit,
        // or while stored free swipes are left.
        viewModelScope.launch {
            // The checks run one after another. setValue is valid here because viewModelScope
            // dispatches on the main thread.
            val freeSwipesAvailable = ConsentHelper.getFreeSwipesAvailable() > 0
            val subscriptionsLeft = suspendHasSubscription()
            val freeSwipes = getFreeSwipes()
            // Because the test uses <=, a count equal to the limit still allows swiping: with a
            // limit of 10, 10 votes today gives true.
            val withinDailyLimit =
                freeSwipes <= StringResources.getLong("num_of_daily_swipes_for_free")

            Timber.d("Swipes for today: $freeSwipes")
            Timber.d("Free swipes available: $freeSwipesAvailable")

            mutableCanSwipe.setValue(subscriptionsLeft || withinDailyLimit || freeSwipesAvailable)
        }
    }

    suspend fun getFreeSwipes(): Int {
        // Counts the votes cast since the start of today.
        val freeSwipesLimit = Calendar.getInstance()
        // Calendar.getInstance uses the device time zone, so the day starts at local midnight.
        freeSwipesLimit[Calendar.HOUR_OF_DAY] = 0
        freeSwipesLimit[Calendar.MINUTE] = 0
        freeSwipesLimit[Calendar.SECOND] = 0
        freeSwipesLimit[Calendar.MILLISECOND] = 0

        val millisInDay = freeSwipesLimit.timeInMillis
        // Every vote since midnight is counted, so the result is the number of swipes already made
        // today, not the number left.
        return voteRepository.getVotesAfter(millisInDay).size
    }

    suspend fun decrementFreeSwipes() {
        // Stored free swipes are only used up once the daily free limit is exceeded
        // and the user has no subscription.
        val hasSubscription = suspendHasSubscription()
        val withinDailyLimit =
            getFreeSwipes() <= StringResources.getLong("num_of_daily_swipes_for_free")
        if (!hasSubscription && !withinDailyLimit) {
            // A balance of 0 is written back as -1, and checkSwipes treats any value not above 0
            // as none left.
            val freeSwipesAvailable = ConsentHelper.getFreeSwipesAvailable() - 1
            ConsentHelper.prefs.edit().putInt("number_of_free_swipes_available", freeSwipesAvailable).apply()
            Timber.d("Decrementing available swipes")
        }
    }

    private suspend fun suspendHasSubscription(): Boolean {
        // Bridges the RevenueCat callback into a suspend call. An error counts as no subscription,
        // and any active entitlement counts as one.
        val customerInfo = suspendCoroutine<Boolean> { continuation ->
            Purchases.sharedInstance.getCustomerInfoWith(
                onError = { continuation.resume(false) },
                onSuccess = { info -> continuation.resume(info.entitlements.active.isNotEmpty()) }
            )
        }
        return customerInfo
    }
}
