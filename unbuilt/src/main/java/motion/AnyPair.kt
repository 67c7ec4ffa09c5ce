/*
 * Compares two values as one pair, by value.
 */
package motion

class AnyPair(val first: Any?, val second: Any?) {

    override fun equals(other: Any?): Boolean {
        if (other is AnyPair) {
            if (first == other.first && second == other.second) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Null counts as 0, so hashes 2 and 5 give 2*31+5 = 67.
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }
}
