/*
 * Adds an "item_id" analytics parameter holding the link's id; whatever id is, each branch of the
 * when sets that same parameter.
 */
package app.nails3

import app.model.IdentifiedLink
import com.google.firebase.analytics.ktx.ParametersBuilder

class ItemIdParamSetter(private val nail: IdentifiedLink, private val id: Int) : (ParametersBuilder) -> Unit {
    override fun invoke(params: ParametersBuilder) {
        when (id) {
            0 -> params.param("item_id", nail.id)
            1 -> params.param("item_id", nail.id)
            else -> params.param("item_id", nail.id)
        }
    }
}
