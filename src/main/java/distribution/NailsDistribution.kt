/*
 * Turns loaded nails into a weighted distribution with one entry per nail.
 */
package distribution

import com.ralvolio.naillibrary.data.api.model.Nails
import com.ralvolio.naillibrary.model.NailRecord
import weighted.WeightedDistribution
import weighted.WeightedItem

// Each nail is drawn with its weight_total as weight.
fun List<Nails>.toWeightedDistribution() = WeightedDistribution().also { distribution ->
    forEach {
        // Each entry holds the distribution and a NailRecord built from id, url, shards and
        // weight_total.
        distribution.entries.add(
            WeightedItem(distribution, NailRecord(it.id, it.url, it.shards, it.weight_total), it.weight_total.toDouble())
        )
    }
}
