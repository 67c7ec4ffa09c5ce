/*
 * Coroutine body that passes the dialog's view lifecycle owner, the STARTED state and a
 * CollectTagsCoroutine to p_2.A. It is the outer link of the chain that TagManagerDialog hands to
 * s0_2.D.
 */
package app.tags

import androidx.lifecycle.Lifecycle
import databinding.DialogTagBinding
import kotlinx.coroutines.CoroutineScope

class CollectStartedCoroutine(
    private val fragment: TagManagerDialog,
    private val binding: DialogTagBinding,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        kotlin.jvm.internal.p_2.A(
            fragment.viewLifecycleOwner,
            Lifecycle.State.STARTED,
            CollectTagsCoroutine(fragment, binding)
        )
        
    }
    
}
