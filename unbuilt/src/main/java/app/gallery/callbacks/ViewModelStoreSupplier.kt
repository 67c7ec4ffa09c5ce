/*
 * Supplies a ViewModelStore taken from an owner derived from the given Lazy, with type choosing
 * how that owner is obtained.
 */
package app.gallery.callbacks

import androidx.lifecycle.ViewModelStore
import com.facebook.internal.a0_2
import kotlin.Lazy
import owner.LazyOwners

class ViewModelStoreSupplier(private val viewModelLazy: Lazy<*>, private val type: Int) : Function0<ViewModelStore> {
    fun getStore(): ViewModelStore {
        val f = viewModelLazy
        // Types 2 to 6 read the store from the result of a0_2.h, while type 0 and any other value,
        // including 1, use LazyOwners.ownerOf.
        return when (type) {
            0 -> LazyOwners.ownerOf(f).viewModelStore
            2 -> a0_2.h(f).viewModelStore
            3 -> a0_2.h(f).viewModelStore
            4 -> a0_2.h(f).viewModelStore
            5 -> a0_2.h(f).viewModelStore
            6 -> a0_2.h(f).viewModelStore
            else -> LazyOwners.ownerOf(f).viewModelStore
        }
    }

    override fun invoke(): ViewModelStore {
        return when (type) {
            0 -> getStore()
            2 -> getStore()
            3 -> getStore()
            4 -> getStore()
            5 -> getStore()
            6 -> getStore()
            else -> getStore()
        }
    }
}
