package app.nails3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector(private val lifecycleOwner: LifecycleOwner, private val state: Lifecycle.State, private val flow: Flow<Any>, private val fragment: NailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
         // The flow is not collected here; it is handed to repeatOnLifecycle along with the
         // owner, the state and this fragment.
         lifecycleOwner.repeatOnLifecycle(state, FlowCollectionContinuation(flow, fragment))
    }
}
