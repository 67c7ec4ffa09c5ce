/*
 * Robolectric tests of the pro-access paywall, a PaywallFragment under the tag
 * "pro_access_dialog". openPaywall starts the full app through the launcher intent, runs an
 * optional hook, then posts InitProUnlockEvent on EventBus so that NavActivity shows the dialog.
 * The hooks on Purchases.sharedInstance make the next store call fail or grant an entitlement.
 * Analytics events are checked through Robolectric's captured log lines under the
 * FirebaseAnalytics tag. Teardown unregisters the activity from EventBus and destroys every opened
 * activity.
 */
package app.paywall

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import app.nails2.NailHelper
import app.ui.OnboardingRef
import androidx.test.core.app.ApplicationProvider
import com.ralvolio.naillibrary.AppStart
import contentserver.ContentServer
import events.InitProUnlockEvent
import cn.pedant.SweetAlert.SweetAlertDialog
import com.revenuecat.purchases.Purchases
import events.PurchaseCompletedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaywallTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: FragmentActivity

    /** As the app opens it: a screen posts InitProUnlockEvent and NavActivity shows the dialog. */
    private fun openPaywall(beforeOpen: () -> Unit = {}): PaywallFragment {
        // The launched app loads its content from the local server, so the server must be up
        // before launch.
        ContentServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted before launch so the app starts already holding the notification permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = AppStart.launch(app)
        // After the launch, so that the home tab's own customer-info call does not take it.
        beforeOpen()
        EventBus.getDefault().post(InitProUnlockEvent)
        idle()
        // Fails at once if posting the event did not add the dialog.
        return paywall()!!
    }

    @After
    fun leave() {
        // Activities of earlier tests stay alive in Robolectric; they must not hear the next event.
        if (EventBus.getDefault().isRegistered(activity)) EventBus.getDefault().unregister(activity)
        AppStart.closeAll()
    }

    private fun paywall() = activity.supportFragmentManager.findFragmentByTag("pro_access_dialog") as PaywallFragment?

    private fun idle() {
        // The second looper idle runs what Compose's wait posted back to the main thread, such as
        // a dialog being shown.
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Robolectric keeps every Log call, so each analytics event can be matched by its message
     * text, for example "event failed_to_get_offerings {content=store down}".
     */
    private fun analytics() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    private fun sweetAlertText(): String {
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertTrue(dialog.isShowing)
        return dialog.findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text)!!.text.toString()
    }

    @Test
    fun showsFeaturesAndMonthlyPrice() {
        openPaywall()
        compose.onNodeWithText("Unlimited Swipes").assertExists()
        compose.onNodeWithText("$2.99").assertExists()
        assertTrue(analytics().contains("event show_pro_access_info_dialog {}"))
    }

    @Test
    fun offeringsFailureIsLogged() {
        // The offerings call fails with "store down". That text must reach analytics, and no price
        // may be shown.
        openPaywall { Purchases.sharedInstance.failNextCallForTest("store down") }
        assertTrue(analytics().contains("event failed_to_get_offerings {content=store down}"))
        compose.onNodeWithText("$2.99").assertDoesNotExist()
    }

    @Test
    fun unpaidPurchaseEndsInErrorAndStaysOpen() {
        openPaywall()
        // No entitlement has been granted, so the purchase ends in an error alert while the
        // paywall stays open and stops loading.
        compose.onNodeWithText("$2.99").performClick()
        idle()
        assertNotNull(sweetAlertText())
        assertNotNull(paywall())
        assertFalse(paywall()!!.viewModel.paywallState.value.isLoading)
    }

    @Test
    fun paidPurchaseClosesAndRefreshes() {
        val heard = mutableListOf<Any>()
        val subscriber = object {
            @Subscribe
            fun on(event: PurchaseCompletedEvent) { heard.add(event) }
        }
        openPaywall()
        // Registered after opening, so the subscriber only hears events caused by the purchase
        // below.
        EventBus.getDefault().register(subscriber)
        // Granted before the click, so the purchase yields pro access. The paywall must close and
        // a PurchaseCompletedEvent must be posted.
        Purchases.sharedInstance.grantEntitlementForTest("proaccess", "proaccess_monthly")
        compose.onNodeWithText("$2.99").performClick()
        idle()
        EventBus.getDefault().unregister(subscriber)
        assertNull(paywall())
        assertTrue(heard.isNotEmpty())
    }

    @Test
    fun restoreUnpaidAndError() {
        val dialog = openPaywall()
        // ContinueEvent starts a restore. With nothing bought it ends in a toast. With a failing
        // store call it ends in an alert carrying the error text, and in an analytics event.
        dialog.viewModel.onEvent(ContinueEvent)
        idle()
        assertEquals("Unable to restore Pro Access purchase", ShadowToast.getTextOfLatestToast())

        Purchases.sharedInstance.failNextCallForTest("no network")
        dialog.viewModel.onEvent(ContinueEvent)
        idle()
        assertEquals("no network", sweetAlertText())
        assertTrue(analytics().contains("event failed_to_restore_purchases {content=no network}"))
    }

    @Test
    fun linksAndClose() {
        openPaywall()
        compose.onNodeWithText("Privacy policy").performClick()
        idle()
        // nextStartedActivity consumes the recorded intent, so the next call returns the terms
        // link instead.
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://www.app-site.example/privacy", privacy.dataString)
        compose.onNodeWithText("Terms of use").performClick()
        idle()
        assertEquals("https://www.app-site.example/terms", shadowOf(activity).nextStartedActivity.dataString)

        compose.onNodeWithContentDescription("Close").performClick()
        idle()
        assertNull(paywall())
        // Closing the paywall over NavActivity leaves the activity running. The onboarding case
        // below finishes its activity instead.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun onboardingListenerFinishesOnClose() {
        val onboarding = AppStart.open(AppCompatActivity::class.java)
        activity = onboarding
        // Built through NailHelper.newConfig with an OnboardingRef, this dialog finishes the
        // onboarding activity when closed.
        NailHelper.newConfig(OnboardingRef(onboarding, 0)).show(onboarding.supportFragmentManager, "pro_access_dialog")
        idle()
        compose.onNodeWithContentDescription("Close").performClick()
        idle()
        assertTrue(onboarding.isFinishing)
    }
}
