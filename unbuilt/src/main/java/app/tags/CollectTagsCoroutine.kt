/*
 * Collects the dialog view model's events flow into an EventCollector built from 5, the fragment
 * and its binding. collect suspends this coroutine until the flow completes or the coroutine is
 * cancelled.
 */
package app.tags

import collectors.EventCollector
import databinding.DialogTagBinding
import kotlinx.coroutines.CoroutineScope

class CollectTagsCoroutine(
    private val fragment: TagManagerDialog,
    private val binding: DialogTagBinding,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.collect(
            EventCollector(
                
                5,
                
                fragment,
                
                binding
            )
        )
        
    }
    
}
