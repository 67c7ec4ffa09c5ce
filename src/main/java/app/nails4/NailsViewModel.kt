/*
 * Drives a screen of nail sections. It starts six independent loaders on creation and turns each
 * TopNailsEvent into a UiEffect on uiEvents or a global EventBus post. Save and share work runs as
 * separate coroutine objects that receive this view model and report back through sendEffect,
 * errorEvents and uiStateFlow, so those members are state shared with them. Instances come from
 * Factory, which builds the repository.
 */
package app.nails4

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.common.UiEventChannel
import app.model.IdentifiedLink
import app.nails.NailsRepository
import com.ralvolio.naillibrary.data.api.ApiService
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.appodeal.ads.regulator.shared.DispatchFunction
import com.ralvolio.naillibrary.util.SingleLiveEvent
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import events.InitProUnlockEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import motion.ResultMapper
import org.greenrobot.eventbus.EventBus
import state.LoadingState as Loading

class NailsViewModel(
    application: Application,
    val nailsRepository: NailsRepository
) : AndroidViewModel(application) {
    val uiEvents = UiEventChannel()
    val nailList = mutableListOf<NailImagesSection>()
    val nailGroups = mutableListOf<NailLocationsSection>()
    val errorEvents = SingleLiveEvent<Exception>()
    val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            false,
            Loading(null),
            Loading(null),
            Loading(null),
            Loading(null),
            Loading(null),
            Loading(null),
            null
        )
    )
    /**
     * uiState and _uiState point at the same MutableStateFlow as uiStateFlow, so a write through
     * any of them shows in all three.
     */
    val uiState = uiStateFlow
    val _uiState = uiStateFlow

    /**
     * Each loader starts when the view model is created and again on load() (a stale screen resumed);
     * RefreshEvent restarts none of them and only emits RefreshEffect.
     */
    init {
        load()
    }

    /**
     * Each launch is its own coroutine in viewModelScope, so the loaders run concurrently and none
     * waits for another; a second load() starts a fresh set beside any still running.
     */
    fun load() {
        viewModelScope.launch { LoadNailsOfTheDayLambda(this@NailsViewModel)() }
        viewModelScope.launch { LoadNailsOfTheWeekLambda(this@NailsViewModel)() }
        viewModelScope.launch { LoadNailsOfTheMonthLambda(this@NailsViewModel)() }
        viewModelScope.launch { LoadAffiliatePressOnsLambda(this@NailsViewModel)() }
        viewModelScope.launch { LoadFeaturedNailTechsLambda(this@NailsViewModel)() }
        viewModelScope.launch { LoadNailThemesLambda(this@NailsViewModel)() }
    }

    fun onEvent(event: TopNailsEvent) {
        // A selection is forwarded only from the success callback of RevenueCat's customer-info
        // call, through ResultMapper and DispatchFunction; no error handler is passed, so a failed
        // lookup dispatches nothing.
        when(event) {
            is NailSelectedEvent ->
                Purchases.sharedInstance.getCustomerInfoWith(
                    onSuccess = { ResultMapper(DispatchFunction(
                        12,
                        event,
                        this
                    ), 10)(it) }
                )
            is ShowMore -> EventBus.getDefault().post(InitProUnlockEvent)
            is RefreshEvent -> {
                sendEffect(RefreshEffect)
            }

            is SectionSelectedEvent -> {
                sendEffect(
                    OpenSectionEffect(
                        event.section,
                        event.position
                    )
                )
            }
        }
    }

    fun sendEffect(event: UiEffect) {
        uiEvents.send(event)
    }

    fun saveNail(nail: IdentifiedLink) {
        // LoadingState(true) is sent before launching, and SaveTopNailCoroutine sends
        // LoadingState(false) in its finally block; NonCancellable lets the save finish even if
        // viewModelScope is cancelled.
        sendEffect(LoadingState(true))
        viewModelScope.launch(NonCancellable, block = SaveTopNailCoroutine(this, nail))
    }

    fun shareNail(nail: IdentifiedLink) {
        // Dispatchers.IO because ShareNailCoroutine blocks on Glide's file download and copies
        // files.
        viewModelScope.launch(Dispatchers.IO, block = ShareNailCoroutine(this, nail))
    }

    /**
     * Builds the view model over the app's repository.
     */
    class Factory(private val application: Application) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always returns a NailsViewModel, so a request for another
         * type fails at the caller's unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NailsViewModel(
                application,
                NailsRepository(ApiService.nailsService, ApiService.strapiService, NailsDatabase.get(application).nailDao())
            ) as T
    }
}
