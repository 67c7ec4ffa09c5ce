/*
 * Holds weighted NailRecord entries and draws one at random in proportion to weight. Its three
 * cached values come from DistributionLambda and share one lock manager; reading the distribution
 * reads each item's boundedWeight, which reads lowestWeight and sortedEntries.
 */
package weighted

import com.ralvolio.naillibrary.model.NailRecord
import com.ralvolio.naillibrary.util.ResettableLazyManager
import com.ralvolio.naillibrary.util.resettableLazy
import distribution.EnumeratedDistribution
import java.util.Arrays

class WeightedDistribution {
    val entries = arrayListOf<WeightedItem>()
    val lock = ResettableLazyManager()

    val distribution by resettableLazy(lock, DistributionLambda(this, 0))

    val lowestWeight by resettableLazy(lock, DistributionLambda(this, 1))

    val sortedEntries by resettableLazy(lock, DistributionLambda(this, 2))

    fun sample(): NailRecord {
        val distribution = this.distribution as EnumeratedDistribution
        val random = distribution.random
        // 52 random bits scaled into [0, 1)
        val nextDouble = random.nextDouble()
        val probabilities = distribution.cumulativeProbabilities
        // A miss returns -(insertion point) - 1, which is turned back into the insertion point:
        // with cumulative [0.2, 0.5, 1.0] and a draw of 0.3, the search returns -2, giving index
        // 1.
        val searchIndex = Arrays.binarySearch(probabilities, nextDouble).let { index ->
            if (index < 0) -index - 1 else index
        }
        val pmf = distribution.values
        // A draw below that index's cumulative value picks its entry; any other outcome falls back
        // to the last entry.
        return if (searchIndex >= 0
            && searchIndex < distribution.probabilities.size
            && nextDouble < probabilities[searchIndex]) {
            (pmf[searchIndex] as WeightedItem).item
        } else {
            (pmf[pmf.size - 1] as WeightedItem).item
        }
    }
}
