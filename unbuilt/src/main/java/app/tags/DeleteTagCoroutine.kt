/*
 * Runs a RepositoryAction, built from the tags DAO and the tag, inside a transaction on that DAO's
 * database, then reports the outcome to the view model as a StatusMessage event. Any exception is
 * logged through Timber before the failure message is sent.
 */
package app.tags

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.entity.TagEntity
import repository.RepositoryAction
import transaction.TransactionRunner

class DeleteTagCoroutine(
    private val viewModel: ElsaLixViewModel,
    private val tag: TagEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tagsDao = viewModel.tagsDao

        try {
            
            TransactionRunner.runInTransaction(
                
                tagsDao.database,
                
                RepositoryAction(
                    
                    1,
                    
                    tagsDao,
                    
                    tag
                )
            )
            
        } catch (e: Exception) {
            Timber.e(e)
            
            viewModel.sendEvent(StatusMessage("Failed to delete tag."))
            
            // Returning here keeps the success message from following a failed transaction.
            return
            
        }

        try {
            
            viewModel.sendEvent(StatusMessage("Successfully deleted tag."))
            
        } catch (e: Exception) {
            // If sending the success event throws, the failure message goes out instead, even
            // though the transaction has already completed.
            Timber.e(e)
            
            viewModel.sendEvent(StatusMessage("Failed to delete tag."))
            
        }

        
    }
    
}
