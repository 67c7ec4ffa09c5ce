package weighted

import com.ralvolio.naillibrary.model.NailRecord
import com.ralvolio.naillibrary.util.resettableLazy

/**
 * lowestWeight is at most 0, so weights -3 and 2 give boundedWeight 0 and 5.
 */
class WeightedItem(
    owner: WeightedDistribution,
    val item: NailRecord,
    val weight: Double
) {
    // Shifted by the lowest weight so that no weight is negative
    val boundedWeight: Double by resettableLazy(owner.lock) { weight - owner.lowestWeight as Double
    }
}
