/*
 * Computes, by index, the three values a WeightedDistribution caches: its sampling distribution,
 * its lowest weight and its entries sorted by weight.
 */
package weighted

import distribution.EnumeratedDistribution
import org.apache.commons.math3.util.Pair

class DistributionLambda(
    private val owner: WeightedDistribution,
    private val index: Int
) : () -> Any? {
    // Computes the cached value of WeightedDistribution selected by index
    override fun invoke(): Any? {
        when(index) {
            0 -> {
                return EnumeratedDistribution(
                    ArrayList(owner.entries.map { Pair(it, it.boundedWeight) })
                )

            }
            1 -> {

                // sortedEntries is ascending, so its first weight is the smallest; capping at 0.0
                // gives [-2, 1] a floor of -2 but [1, 3] a floor of 0.
                return minOf(((owner.sortedEntries as List<*>).first() as WeightedItem).weight, 0.0)

            }
            else -> return owner.entries.sortedBy { it.weight }
        }
    }
    
}
