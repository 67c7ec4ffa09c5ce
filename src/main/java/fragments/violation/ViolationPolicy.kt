/*
 * Holds a set of flags and an ordered copy of the allowed-violations map; DEFAULT has both of them
 * empty.
 */
package fragments.violation

class ViolationPolicy(val flags: Set<*>, allowedViolations: Map<*, *>) {
    val violationMap = LinkedHashMap<Any?, Any?>()

    init {
        for ((key, value) in allowedViolations) {
            violationMap[key] = value
        }
    }

    companion object {
        val DEFAULT = ViolationPolicy(emptySet<Any>(), emptyMap<Any, Any>())
    }
}
