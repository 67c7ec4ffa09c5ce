package callbacks

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import events.PurchaseCompletedEvent
import org.greenrobot.eventbus.EventBus

/** Tells the screens through EventBus that RevenueCat has new customer info (a purchase or a restore). */
class CustomerInfoListener : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        EventBus.getDefault().post(PurchaseCompletedEvent)
    }
}

typealias StartupCoroutine = app.ui.NavStartCoroutine
