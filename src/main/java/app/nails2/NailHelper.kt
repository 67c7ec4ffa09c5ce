package app.nails2

import app.paywall.NailConfig
import app.paywall.PaywallFragment

/**
 * The app's dialog factories. The SDK glue that R8 merged into this class (Helpshift logging,
 * MultiDex, protobuf enum maps, crypto, request builder) stays in unbuilt/.
 */
class NailHelper(@JvmField var kind: Int) {

    companion object {
        @JvmStatic
        fun newConfig(listener: NailConfig? = null): PaywallFragment {
            val fragment = PaywallFragment()
            fragment.listener = listener
            return fragment
        }

        /** Same pro dialog under the names its other callers use. */
        @JvmStatic
        fun setup(listener: NailConfig? = null): PaywallFragment = newConfig(listener)

        @JvmStatic
        fun createProAccessDialog(listener: NailConfig? = null): PaywallFragment = newConfig(listener)
    }
}
