/*
 * Turns a button press in the reward dialog into an action. Method 0 closes the dialog and posts a
 * back-end view request on the event bus. Any other value closes it and shows a rewarded video.
 * Both paths dismiss first and stop there when the dialog has no controller.
 */
package app.oblanex

import com.appodeal.ads.Appodeal
import app.util.RewardedVideoListener
import events.WrapContentBackEndViewRequest
import org.greenrobot.eventbus.EventBus

class DialogActionLambda(
    private val functionReference: NailsInfoDialogFragment,
    private val method: Int
) : Function0<Unit> {

    override fun invoke() {
        // Any method other than 0, not just 1, takes the rewarded video path.
        when (method) {
            0 -> dismissNegativeDialog()
            else -> showRewardDialog()
        }
    }

    private fun dismissNegativeDialog() {
        functionReference.dismiss()
        functionReference.controller?.let {
            EventBus.getDefault().post(WrapContentBackEndViewRequest)
        }
    }

    private fun showRewardDialog() {
        functionReference.dismiss()
        functionReference.controller?.let { controller ->
            val homeFragment = controller.fragment
            homeFragment.activity?.let { activity ->
                Appodeal.setRewardedVideoCallbacks(RewardedVideoListener(HomeFragmentLambda(homeFragment, 8)))
                // 128 is Appodeal's rewarded video ad type.
                Appodeal.show(activity, Appodeal.REWARDED_VIDEO, "Home_Reward")
            }
        }
    }
}
