package app.paywall

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.multi.LambdaRouter
import com.ralvolio.naillibrary.util.RevenueCatOfferings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The pro dialog's state (price of the monthly package of the pro offering, progress) and its
 * event flow, which the fragment (MultiCollector type 4) and the screen (PickerCollector kind 2)
 * both collect.
 */
class PaywallViewModel : ViewModel() {

    val uiState = MutableStateFlow(PaywallState())
    val paywallState: StateFlow<PaywallState> = uiState

    val state = Events()

    var selectedPackage: Package? = null

    class Events {
        val offerings = MutableSharedFlow<PaywallEvent>(extraBufferCapacity = 16)
    }

    fun setLoading(loading: Boolean) {
        uiState.update { it.copy(showProgress = loading) }
    }

    fun emit(event: PaywallEvent) {
        state.offerings.tryEmit(event)
    }

    fun sendEvent(event: PaywallEvent) = emit(event)

    fun onEvent(event: PaywallEvent) {
        val adapter = ProAccessEventAdapter(this)
        when (event) {
            PaywallEvent.Close -> adapter(DismissEvent)
            PaywallEvent.Purchase -> adapter(PurchaseClickedEvent)
            else -> emit(event)
        }
    }

    fun onEvent(event: ProAccessEvent) = ProAccessEventAdapter(this)(event)

    /**
     * Reads the monthly package of the pro offering, then hands the event flow to the context
     * collector for as long as the screen stays.
     */
    suspend fun loadOfferings(context: Context) {
        setLoading(true)
        Purchases.sharedInstance.getOfferingsWith({ error ->
            setLoading(false)
            LambdaRouter(context, 15).invoke(error)
        }) { offerings ->
            val pkg = offerings.get(RevenueCatOfferings.PRO_ACCESS)?.monthly
            selectedPackage = pkg
            uiState.update {
                it.copy(price = pkg?.product?.price, showFreeTrialBadge = pkg != null, showProgress = false)
            }
        }
        loadOfferings(this, context)
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { PaywallViewModel() }
        }
    }
}
