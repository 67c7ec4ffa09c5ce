package app.oblanex

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(val lazyViewModel: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Returns the viewModelStore of the lazy owner's value, each time it is called.
     */
    override fun invoke(): ViewModelStore {
        return lazyViewModel.value.viewModelStore
    }
}
