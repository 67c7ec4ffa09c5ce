/*
 * Backs a gallery screen by exposing LiveData for the saved nails, the tags, storage usage and
 * selection mode, with the nail list optionally narrowed to entries carrying every chosen tag.
 * Deleting and sharing run in viewModelScope: they read entries from NailsDao, act on image files
 * through NailsImageService and report back through one-shot events (deletedNails, error,
 * startActivity). Each delete recomputes storage usage when it finishes. Filters drive the list:
 * setFilters and clearFilters post to _filters, and switchMap swaps which DAO query feeds nails.
 */
package com.ralvolio.naillibrary.ui.fragments.gallery

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ralvolio.naillibrary.data.database.dao.NailsDao
import com.ralvolio.naillibrary.data.database.dao.TagsDao
import com.ralvolio.naillibrary.data.database.entity.NailsEntity
import com.ralvolio.naillibrary.data.database.entity.TagEntity
import com.ralvolio.naillibrary.services.AnalyticsService
import com.ralvolio.naillibrary.services.NailsImageService
import com.ralvolio.naillibrary.util.SingleLiveEvent
import java.io.File
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class GalleryViewModel(
    application: Application,
    private val nailsDao: NailsDao,
    tagsDao: TagsDao) : AndroidViewModel(application) {

    var listState: Parcelable? = null

    /**
     * Only cleared here, by endSelectionMode; nothing in this class reads it.
     */
    var selectedItems: List<NailsEntity>? = null

    /**
     * Emits true after a delete completes and false when one throws, for both delete overloads.
     */
    private val _deletedNails = SingleLiveEvent<Boolean>()
    val deletedNails: LiveData<Boolean>
        get() = _deletedNails

    private val _startActivity = SingleLiveEvent<Intent>()
    val startActivity: LiveData<Intent>
        get() = _startActivity

    private val _filters = MutableLiveData<Array<String>?>(null)
    val filters: LiveData<Array<String>?>
        get() = _filters

    /**
     * switchMap drops the previous DAO LiveData and observes a new one whenever the filters
     * change. A null array and an empty array both fall back to the unfiltered, date-ordered
     * query.
     */
    val nails: LiveData<List<NailsEntity>> = _filters.switchMap {
        if (!it.isNullOrEmpty()) {
            nailsDao.getAllNailsWithTagsByDateLiveData().map { nails ->
                // Keep only the nails tagged with every selected filter
                nails.filter { nwt ->
                    val tags = nwt.tags.map { tag -> tag.title }
                    // Folding from true ANDs the membership checks: filters ["red", "glitter"]
                    // against tags ["red"] give true && true && false = false, so that nail is
                    // dropped.
                    it.fold(true) { holder, tag ->
                        holder && tags.contains(tag)
                    }
                }.map { nwt -> nwt.nails }
            }
        }
        else nailsDao.getAllNailsByDateLiveData()
    }

    val tags: LiveData<List<TagEntity>> = tagsDao.getAllTagsLiveData()

    private val _storageUsage = MutableLiveData<Long>()
    val storageUsage: LiveData<Long>
        get() = _storageUsage

    private val _error = SingleLiveEvent<Exception>()
    val error: LiveData<Exception>
        get() = _error

    private val _inSelectionMode = MutableLiveData<Boolean>(false)
    val inSelectionMode: LiveData<Boolean>
        get() = _inSelectionMode

    fun getStorageUsage() {
        // A failure is only logged, so storageUsage keeps its previous value.
        viewModelScope.launch {
            try {
                val nailsImageService = NailsImageService.getInstance(getApplication())
                val usage = nailsImageService.getStorageUsage()
                _storageUsage.postValue(usage)
            } catch (e: Exception) {
                AnalyticsService.logError(
                    "failed_to_calculate_gallery_storage", null, e
                )
            }
        }
    }

    fun delete(ids: List<String>) {
        // NonCancellable keeps the loop removing rows and image files even if the scope is
        // cancelled because the view model was cleared.
        viewModelScope.launch(NonCancellable) {
            try {
                for (id in ids) {
                    // Ids with no stored entry are skipped silently. If a database or file call
                    // throws, the loop stops, the remaining ids are left untouched and the failure
                    // branch runs.
                    nailsDao.getNails(id)?.let {
                        nailsDao.deleteNailsAndTagRefs(it.nailsId)
                        val nailsImageService = NailsImageService.getInstance(getApplication())
                        nailsImageService.deleteImage(it.fileName)
                    }
                }
                AnalyticsService.logEvent("delete_multiple_nails")
                _deletedNails.postValue(true)
            } catch (e: Exception) {
                _deletedNails.postValue(false)
                _error.postValue(e)
                AnalyticsService.logError(
                    "failed_to_delete_nails", null, e
                )
            } finally {
                // Runs after both success and failure, so selection mode always ends and usage is
                // refreshed.
                endSelectionMode()
                getStorageUsage()
            }
        }
    }

    fun delete(id: String) {
        viewModelScope.launch(NonCancellable) {
            try {
                // Success is reported even when no entry matches the id.
                nailsDao.getNails(id)?.let {
                    nailsDao.deleteNailsAndTagRefs(it.nailsId)
                    val nailsImageService = NailsImageService.getInstance(getApplication())
                    nailsImageService.deleteImage(it.fileName)
                }
                _deletedNails.postValue(true)
                AnalyticsService.logEvent("delete_nails") {
                    param("item_id", id)
                }
            } catch (e: Exception) {
                _deletedNails.postValue(false)
                _error.postValue(e)
                AnalyticsService.logError(
                    "failed_to_delete_nails", null, e
                )
            } finally {
                // Unlike the list overload, this one leaves selection mode unchanged.
                getStorageUsage()
            }
        }
    }

    fun share(id: String) {
        viewModelScope.launch {
            nailsDao.getNails(id)?.let {
                val intent = Intent(Intent.ACTION_SEND)
                // Lets the app chosen from the chooser read the content URI. The assignment
                // replaces any flags already set.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val nailsImageService = NailsImageService.getInstance(getApplication())
                val filePath = nailsImageService.getImageFilePath(it.fileName)
                val contentUri =
                    FileProvider.getUriForFile(getApplication(), "com.ralvolio.naillibrary", File(filePath))
                intent.setDataAndType(contentUri, "image/jpeg")
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                val shareText =
                    "Download the FREE NailGallery app to see more nails like this. https://www.nailgallery.example"
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                val activityIntent = Intent.createChooser(intent, "Share")
                _startActivity.postValue(activityIntent)
                AnalyticsService.logEvent("share") {
                    param("item_name", intent.extras.toString())
                }
            }
        }
    }

    fun startSelectionMode() {
        _inSelectionMode.postValue(true)
    }

    fun endSelectionMode() {
        _inSelectionMode.postValue(false)
        selectedItems = null
    }

    fun setFilters(filters: Array<String>) {
        // postValue applies the change on the main thread later. If several calls come before
        // that, only the last value is delivered.
        _filters.postValue(filters)
    }

    fun clearFilters() {
        _filters.postValue(null)
    }

    /**
     * The callback gets true when at least one nail is stored. It is not called if the query
     * throws; the exception is posted to error instead.
     */
    fun hasNailsSaved(block: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val nails = nailsDao.getAllNails()
                block(nails.isNotEmpty())
            } catch (e: Exception) {
                _error.postValue(e)
            }
        }
    }
}
