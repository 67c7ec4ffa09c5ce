package app.oblanex

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import ca.u0_2
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(val lazyViewModel: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Returns the viewModelStore of what u0_2.h yields for the lazy owner, each time it is called.
     */
    override fun invoke(): ViewModelStore {
        return u0_2.h(lazyViewModel).viewModelStore
    }
}
