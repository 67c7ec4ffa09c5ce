package app.nails3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector(private val lifecycleOwner: LifecycleOwner, private val state: Lifecycle.State, private val flow: Flow<Any?>, private val fragment: NailFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
         // The flow is not collected here; it is handed to p_2.A along with the owner, the state
         // and this fragment.
         p_2.A(lifecycleOwner, state, FlowCollectionContinuation(flow, fragment))
    }
}
