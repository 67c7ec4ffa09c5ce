package app.nails4

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.common.Loading
import app.common.SingleLiveEvent
import app.common.UiEventChannel
import app.model.IdentifiedLink
import app.nails.NailsRepository
import com.appodeal.ads.regulator.shared.a_2
import com.google.android.play.core.assetpacks.s0_2
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import motion.ResultMapper
import stateflow.MutableState
import stateholder.StateHolderFactory

class NailsViewModel(
    application: Application,
    val nailsRepository: NailsRepository
) : AndroidViewModel(application) {
    val uiEvents = UiEventChannel()
    val nailList = mutableListOf<List<IdentifiedLink>>()
    val nailGroups = mutableListOf<List<Any>>()
    val errorEvents = SingleLiveEvent<Exception>()
    /**
     * Starts with the flag false, every Loading slot holding null, and the last field null.
     */
    val uiStateFlow: MutableState<UiState> = StateHolderFactory.create(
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
     * The same object as uiStateFlow, exposed under a second name.
     */
    val uiState = uiStateFlow

    /**
     * Each loader starts once, when the view model is created; RefreshEvent restarts none of them
     * and only emits RefreshEffect.
     */
    init {
        s0_2.D(com.bumptech.glide.c_2.v(this), null, 0, LoadNailsOfTheDayLambda(this), 3)
        s0_2.D(com.bumptech.glide.c_2.v(this), null, 0, ComposerImpl(this), 3)
        s0_2.D(com.bumptech.glide.c_2.v(this), null, 0, PaywallViewModel(this), 3)
        s0_2.D(com.bumptech.glide.c_2.v(this), null, 0, LoadAffiliatePressOnsLambda(this), 3)
        s0_2.D(com.bumptech.glide.c_2.v(this), null, 0, LoadFeaturedNailTechsLambda(this), 3)
        s0_2.D(com.bumptech.glide.c_2.v(this), null, 0, LoadNailThemesLambda(this), 3)
    }

    fun onEvent(event: TopNailsEvent) {
        // NailSelectedEvent is handled inside the RevenueCat onSuccess callback once customer info
        // arrives; the other events emit their effect at once.
        when(event) {
            is NailSelectedEvent ->
                Purchases.sharedInstance.getCustomerInfoWith(
                    onSuccess = ResultMapper(a_2(
                        12,
                        event,
                        this
                    ), 10)
                )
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

    /**
     * Every effect goes through uiEvents, including those sent from the save and share coroutines.
     */
    fun sendEffect(event: UiEffect) {
        uiEvents.send(event)
    }
}
