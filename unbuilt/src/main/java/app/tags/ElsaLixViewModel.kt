/*
 * Holds the nail and tag DAOs, exposes the observed tag list and a shared stream of TagEvent
 * values, and links nails to tags. sendEvent emits inside viewModelScope, so the suspend
 * extensions can report results without waiting on collectors. applyTags runs all its database
 * writes on the IO dispatcher.
 */
package app.tags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.elsalix.NailsTagCrossRef
import app.nails.db.DeleteNailCallable
import app.nails.db.InsertCallable
import app.nails.db.NailsDao
import app.nails.db.NailsDaoImpl
import app.nails.db.TagDao
import app.util.AnalyticsLogger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import room.RoomCoroutines

class ElsaLixViewModel @Inject constructor(
    val nailsDao: NailsDao,
    val tagsDao: TagDao
) : ViewModel() {

    val tags = tagsDao.observeTags()

    /**
     * No replay is set, so an event emitted while nothing collects is not delivered to later
     * collectors.
     */
    private val eventFlow = MutableSharedFlow<TagEvent>()

    fun sendEvent(event: TagEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    val events = eventFlow
    /**
     * Inserts one cross-reference per nail and tag pair, so two nails and three tags make six
     * insert calls.
     */
    fun applyTags(nailsIds: List<String>, tagIds: ArrayList<Int>, insertNewNails: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                for (nailId in nailsIds) {
                    for (tagId in tagIds) {
                        RoomCoroutines.execute(tagsDao.db, InsertCallable(1, tagsDao, NailsTagCrossRef(nailId, tagId)))
                    }

                    //Delete tags of the nail that are not in tagIds
                    if (insertNewNails) {
                        // Loads the nail's current tags and unlinks any not in tagIds. For
                        // example, current {1, 2, 5} with tagIds [1, 2] deletes only 5.
                        val nwt = nailsDao.findNailWithTags(nailId)
                        nwt.tags.filter { !tagIds.contains(it.tagId) }.forEach { tag ->
                            val nailsDaoImpl = nailsDao as NailsDaoImpl
                            // The cast throws ClassCastException for another NailsDao
                            // implementation, and the catch below handles it.
                            RoomCoroutines.execute(nailsDaoImpl.db, DeleteNailCallable(nailsDaoImpl, nailId, tag.tagId))
                        }
                    }
                }
                // The success event is sent only after every nail has been processed without an
                // exception.
                AnalyticsLogger.logEvent("applied_tag", null)
                sendEvent(AppliedTagsEvent)
            } catch (e: Exception) {
                Timber.d(e)
                sendEvent(StatusMessage("Error occurred trying to save tags."))
            }
        }
    }
}
