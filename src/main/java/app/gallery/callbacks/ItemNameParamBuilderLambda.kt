/*
 * Fills a Firebase analytics parameter builder with an "item_name" entry set to the string form of
 * the held intent's extras.
 */
package app.gallery.callbacks

import android.content.Intent
import com.google.firebase.analytics.ktx.ParametersBuilder

class ItemNameParamBuilderLambda(val variant: Int, val intent: Intent) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(
            "item_name",
            intent.extras.toString()
        )
    }
}
