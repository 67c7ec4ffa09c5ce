package weighted

import cache.LockToken
import com.facebook.internal.a0_2
import java.util.Arrays
import sampling.ItemDistribution

/**
 * distribution, lowestWeight and sortedEntries are all derived from entries through
 * DistributionLambda.
 */
class WeightedDistribution {
    val entries = arrayListOf<WeightedItem>()
    val lock = LockToken()

    val distribution by a0_2.F0(lock, DistributionLambda(this, 0))

    val lowestWeight by a0_2.F0(lock, DistributionLambda(this, 1))

    val sortedEntries by a0_2.F0(lock, DistributionLambda(this, 2))

    fun sample(): Any? {
        val distribution = this.distribution as ItemDistribution
        val random = distribution.generator
        // 52 random bits scaled into [0, 1)
        val highBits = random.nextBits().toLong() shl 26
        // The factor is 2^-52, so a 52-bit value maps into [0, 1).
        val nextDouble = (random.nextBits().toLong() or highBits) * 2.220446049250313e-16
        val probabilities = distribution.cumulativeWeights
        // A miss returns -(insertion point) - 1; converting it back gives the first cumulative
        // weight above the draw, e.g. [0.2, 0.5, 1.0] with 0.3 gives -2, then 1.
        val searchIndex = Arrays.binarySearch(probabilities, nextDouble).let { index ->
            if (index < 0) -index - 1 else index
        }
        val pmf = distribution.items
        // An index past the weights, or a draw not below its bound, falls back to the last item.
        return if (searchIndex >= 0
            && searchIndex < distribution.weights.size
            && nextDouble < probabilities[searchIndex]) {
            (pmf[searchIndex] as WeightedItem).item
        } else {
            (pmf[pmf.size - 1] as WeightedItem).item
        }
    }
}
