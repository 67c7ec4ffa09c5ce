/*
 * Supplies CreationExtras for a lazily resolved view model owner and picks how the owner is looked
 * up based on the variant.
 */
package app.gallery.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.facebook.internal.a0_2
import owners.LazyOwners

class ViewModelExtrasLambda(
    val viewModelLambda: Lazy<*>,
    val variant: Int
) : () -> CreationExtras {
    fun createExtras(): CreationExtras {
        // Variants 1, 2, 4, 5 and 6 fall back to empty extras when the owner has no default factory
        return when (variant) {
            // Variants 0 and 3, and any unlisted value, read the extras from LazyOwners.ownerOf
            // with no empty fallback.
            0, 3 -> LazyOwners.ownerOf(viewModelLambda).defaultViewModelCreationExtras
            1, 2, 4, 5, 6 -> a0_2.h(viewModelLambda).let { viewModelStoreOwner ->
                (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            else -> LazyOwners.ownerOf(viewModelLambda).defaultViewModelCreationExtras
        }
    }

    /**
     * This only delegates, so the object can be passed wherever a () -> CreationExtras is
     * expected.
     */
    override fun invoke(): CreationExtras = createExtras()
}
