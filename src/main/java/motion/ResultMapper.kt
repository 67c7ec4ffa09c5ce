package motion

import com.revenuecat.purchases.CustomerInfo

/**
 * Dispatches on kind, and each kind casts the incoming value to one fixed type, so a value of the
 * wrong type throws ClassCastException.
 * The kinds whose classes don't build yet stay in unbuilt/ (same path); their owners move them here.
 */
class ResultMapper(val function: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            10 -> {
                val info = value as CustomerInfo
                // A missing "proaccess" entitlement counts as inactive.
                val entitlement = info.entitlements.get("proaccess")
                if (entitlement != null) {
                    function.invoke(entitlement.isActive)
                } else {
                    function.invoke(false)
                }
                Unit
            }
            else -> {
                val exception = value as Throwable
                // Keeps the copy only when its message matches the original exception.
                runCatching {
                    // An exception from function or from the cast yields null. The copy is also
                    // kept when its message equals the original's toString().
                    val copy = function.invoke(exception) as Throwable
                    if (exception.message != copy.message && copy.message != exception.toString()) {
                        null
                    } else {
                        copy
                    }
                }.getOrNull()
            }
        }
    }
}
