/*
 * Manages a tag-management screen: it creates, deletes and assigns tags to nails, exposes all tags
 * as LiveData, and reports each outcome as a one-off UiEvent on a shared flow. Each write method
 * launches its own coroutine under NonCancellable and catches every exception, turning failures
 * into toast events instead of return values or thrown errors. saveTag checks the tag cap and
 * duplicate titles before inserting. saveTags links every given tag to every given nails and can
 * then prune links outside the list.
 */
package com.ralvolio.naillibrary.ui.fragments.tag_manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvolio.naillibrary.data.database.dao.NailsDao
import com.ralvolio.naillibrary.data.database.dao.TagsDao
import com.ralvolio.naillibrary.data.database.entity.TagEntity
import com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags.NailsTagCrossRef
import com.ralvolio.naillibrary.services.AnalyticsService
import com.ralvolio.naillibrary.services.PurchaseManager

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class TagManagerViewModel(
    private val nailsDao: NailsDao,
    private val tagsDao: TagsDao
) : ViewModel() {
    /**
     * Fetched once when the view model is built, then shared by every observer.
     */
    val tags: LiveData<List<TagEntity>> = tagsDao.getAllTagsLiveData()

    /**
     * No replay is configured, so only collectors subscribed at emit time receive an event, and
     * later subscribers never see it.
     */
    private val _uiEvents = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _uiEvents

    fun saveTag(tag: String) {
        // NonCancellable keeps the count, lookup and insert running even if viewModelScope is
        // cancelled partway through.
        viewModelScope.launch(NonCancellable) {
            try {
                val savedTagsCount = tagsDao.tagsCount()

                // Without Pro access, no more tags can be added once 5 exist.
                if (savedTagsCount >= 5 && !PurchaseManager.hasProAccess()) {
                    sendUiEvent(UiEvent.ShowToast("Unlock Pro Access to add more tags."))
                    return@launch
                }

                val findTagEntity = tagsDao.getTagByTitle(tag)

                // A match stops the method before the insert, the analytics call and the success
                // events.
                if (findTagEntity != null) {
                    sendUiEvent(UiEvent.ShowToast("Tag already exists."))
                    return@launch
                }

                tagsDao.insertTag(
                    TagEntity(
                        title = tag,
                    )
                )

                AnalyticsService.logEvent(
                    "created_tag",
                ) {
                    param("value", tag)
                }

                // Both events are sent on success, and each is emitted from its own coroutine
                // launched by sendUiEvent.
                sendUiEvent(UiEvent.CreatedTagsSuccessfully)
                sendUiEvent(UiEvent.ShowToast("Successfully created tag."))
            } catch (e: Exception) {
                sendUiEvent(UiEvent.ShowToast("Failed to save tag."))
            }
        }
    }

    fun deleteTag(tag: TagEntity) {
        viewModelScope.launch(NonCancellable) {
            try {
                tagsDao.deleteTagAndNailRefs(tag)
                sendUiEvent(UiEvent.ShowToast("Successfully deleted tag."))
            } catch (e: Exception) {
                sendUiEvent(UiEvent.ShowToast("Failed to delete tag."))
            }
        }
    }

    /**
     * Every tag is linked to every nails. With overWriteTags, links to tags outside tagIds are
     * also deleted. For example, a nails tagged {1,2,3} saved with [2,4] ends up with {2,4}. An
     * empty tagIds then clears all of its tags.
     */
    fun saveTags(nailIds: List<String>, tagIds: List<Int>, overWriteTags: Boolean = false) {
        viewModelScope.launch(NonCancellable) {
            try {
                // Links are inserted before pruning, so the tagIds links are already present when
                // getNailsWithTags is read below.
                nailIds.forEach { nailsId ->
                    tagIds.forEach { tagId ->
                        tagsDao.insertNailsTagCrossRef(
                            NailsTagCrossRef(
                                nailsId = nailsId,
                                tagId = tagId
                            )
                        )
                    }

                    if (overWriteTags) {
                        val nailsEntity = nailsDao.getNailsWithTags(nailsId)
                        // A null nails entity yields an empty list, so nothing is deleted for an
                        // unknown id.
                        val tagsToRemove = nailsEntity?.tags.orEmpty().filter { !tagIds.contains(it.tagId) }

                        tagsToRemove.forEach { tag ->
                            nailsDao.deleteNailsTagCrossRef(nailsId, tag.tagId)
                        }
                    }
                }

                // Logged once per call, not per nails or tag, and reached only if every insert and
                // delete succeeded.
                AnalyticsService.logEvent("applied_tag")
                sendUiEvent(UiEvent.SavedTagsSuccessfully)
            } catch (e: Exception) {
                sendUiEvent(UiEvent.ShowToast("Error occurred trying to save tags."))
            }
        }
    }

    /**
     * The block runs inside the launched coroutine after the lookup. An exception thrown by the
     * block itself is also caught and shown as the generic toast.
     */
    fun nailsContainTag(nailsId: String, tagId: Int, block: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val nailsEntity = nailsDao.getNailsWithTags(nailsId)
                val containsTag = nailsEntity?.tags.orEmpty().any { it.tagId == tagId }
                block(containsTag)
            } catch (e: Exception) {
                sendUiEvent(UiEvent.ShowToast("Error occurred."))
            }
        }
    }

    /**
     * Launches a separate coroutine per event, so callers don't suspend waiting for collectors.
     */
    private fun sendUiEvent(event: UiEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    /**
     * ShowToast carries its message text. The two objects signal success of saveTag and saveTags
     * respectively.
     */
    sealed class UiEvent {
        class ShowToast(val message: String) : UiEvent()
        object CreatedTagsSuccessfully : UiEvent()
        object SavedTagsSuccessfully : UiEvent()
    }
}
