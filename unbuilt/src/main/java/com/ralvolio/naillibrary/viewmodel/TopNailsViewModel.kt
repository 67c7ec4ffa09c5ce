/*
 * Exposes state for a top-nails screen and handles saving and sharing single nail images. The
 * screen reads LiveData fields whose mutable private twins are written only from coroutines in
 * viewModelScope. The constructor starts the day, week and month loads from the repository and the
 * holiday-section load from the CMS client, and they run concurrently. The shared section list
 * starts with three fixed entries, and the CMS load appends to it later. Save writes the image
 * file and then the database row. Share downloads through Glide, copies the file into the cache
 * and posts a chooser Intent for the view to start.
 */
package com.ralvolio.naillibrary.viewmodel

import android.app.Application
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.exception.ApolloException
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvolio.naillibrary.GetHolidayNailsQuery
import com.ralvolio.naillibrary.data.api.CmsService
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.data.database.entity.NailsEntity
import com.ralvolio.naillibrary.data.repo.NailsRepository
import com.ralvolio.naillibrary.extensions.toNailImage
import com.ralvolio.naillibrary.model.NailRecord
import com.ralvolio.naillibrary.model.interfaces.NailImage
import com.ralvolio.naillibrary.services.AnalyticsService
import com.ralvolio.naillibrary.services.NailsImageService
import com.ralvolio.naillibrary.util.SingleLiveEvent
import java.io.File
import java.util.Date
import kotlin.io.FileAlreadyExistsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class TopNailsViewModel(application: Application,
                        private val nailsRepository: NailsRepository) : AndroidViewModel(application) {

    /**
     * Holds three fixed sections at first. loadHolidayNails appends CMS sections here, and the
     * same list instance is posted to _nailSections each time.
     */
    private val nailSectionsDataSource: MutableList<TopNailsSection> = mutableListOf(
        TopNailsSection.NailsOfTheDay(),
        TopNailsSection.NailsOfTheWeek(),
        TopNailsSection.NailsOfTheMonth()
    )

    private val _nailsOfTheDay = MutableLiveData<List<NailRecord>> ()
    val nailsOfTheDay: LiveData<List<NailRecord>> = _nailsOfTheDay

    private val _loadingNailsOfTheDay = MutableLiveData<Boolean> ()
    val loadingNailsOfTheDay: LiveData<Boolean> = _loadingNailsOfTheDay

    private val _nailsOfTheWeek = MutableLiveData<List<NailRecord>> ()
    val nailsOfTheWeek: LiveData<List<NailRecord>> = _nailsOfTheWeek

    private val _loadingNailsOfTheWeek = MutableLiveData<Boolean> ()
    val loadingNailsOfTheWeek: LiveData<Boolean> = _loadingNailsOfTheWeek

    private val _nailsOfTheMonth = MutableLiveData<List<NailRecord>> ()
    val nailsOfTheMonth: LiveData<List<NailRecord>> = _nailsOfTheMonth

    private val _loadingNailsOfTheMonth = MutableLiveData<Boolean> ()
    val loadingNailsOfTheMonth: LiveData<Boolean> = _loadingNailsOfTheMonth

    private val _nailSections = MutableLiveData<List<TopNailsSection>> ()
    val nailSections: LiveData<List<TopNailsSection>> = _nailSections

    /**
     * Shared by all three period loads, so it holds the time of whichever load succeeded most
     * recently.
     */
    private val _lastUpdated = MutableLiveData<Date> ()
    val lastUpdated: LiveData<Date> = _lastUpdated

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _saveCompleted = SingleLiveEvent<Boolean>()
    val saveCompleted: LiveData<Boolean> = _saveCompleted

    private val _startActivity = SingleLiveEvent<Intent>()
    val startActivity: LiveData<Intent> = _startActivity

    private val _error = SingleLiveEvent<Exception>()
    val error: LiveData<Exception> = _error

    /**
     * The four loads run in parallel, and no order between them is guaranteed. The fixed sections
     * are posted right away so they show before the CMS request returns, and loadHolidayNails
     * posts the list again once it adds CMS sections.
     */
    init {
        loadTopNailsOfTheDay()
        loadTopNailsOfTheWeek()
        loadTopNailsOfTheMonth()
        loadHolidayNails()

        _nailSections.postValue(nailSectionsDataSource)
    }

    /**
     * The loading flag is set before the request and cleared in finally, so it returns to false
     * after success, failure or cancellation. Any exception is posted to error and logged rather
     * than thrown.
     */
    fun loadTopNailsOfTheDay() {
        viewModelScope.launch {
            _loadingNailsOfTheDay.postValue(true)
            try {
                val nails = nailsRepository.getNailsOfTheDay()
                // Copies id, url, shards and weight_total from each repository item into a
                // NailRecord. An empty result posts an empty list.
                _nailsOfTheDay.postValue(nails.map { NailRecord(it.id, it.url, it.shards, it.weight_total) })
                _lastUpdated.postValue(Date())
            } catch (e: Exception) {
                _error.postValue(e)
                AnalyticsService.logError("failed_to_load_nails_of_the_day", null, e)
            } finally {
                _loadingNailsOfTheDay.postValue(false)
            }
        }
    }

    fun loadTopNailsOfTheWeek() {
        viewModelScope.launch {
            _loadingNailsOfTheWeek.postValue(true)
            try {
                val nails = nailsRepository.getNailsOfTheWeek()
                _nailsOfTheWeek.postValue(nails.map { NailRecord(it.id, it.url, it.shards, it.weight_total) })
                _lastUpdated.postValue(Date())
            } catch (e: Exception) {
                _error.postValue(e)
                AnalyticsService.logError("failed_to_load_nails_of_the_week", null, e)
            } finally {
                _loadingNailsOfTheWeek.postValue(false)
            }
        }
    }

    fun loadTopNailsOfTheMonth() {
        viewModelScope.launch {
            _loadingNailsOfTheMonth.postValue(true)
            try {
                val nails = nailsRepository.getNailsOfTheMonth()
                _nailsOfTheMonth.postValue(nails.map { NailRecord(it.id, it.url, it.shards, it.weight_total) })
                _lastUpdated.postValue(Date())
            } catch (e: Exception) {
                _error.postValue(e)
                AnalyticsService.logError("failed_to_load_nails_of_the_month", null, e)
            } finally {
                _loadingNailsOfTheMonth.postValue(false)
            }
        }
    }

    /**
     * A response with null holidayNails or any GraphQL error counts as a failure: it posts an
     * error and returns without changing the sections.
     */
    fun loadHolidayNails() {
        viewModelScope.launch {
            try {
                val response = CmsService.apolloClient.query(GetHolidayNailsQuery())
                if (response.data?.holidayNails == null || response.hasErrors()){
                    _error.postValue(Exception("Error Occurred"))
                    // The logged message is the first GraphQL error's message when one exists,
                    // otherwise the generic text.
                    AnalyticsService.logError("failed_to_load_cms_nails", null, Exception(
                        response.errors?.first()?.message ?: "Error Occurred"
                    ))
                    return@launch
                }
                // Only add CMS sections that are not already present
                response.data?.holidayNails?.forEach { nail ->
                    if (nailSectionsDataSource.firstOrNull { it.id == nail.id } == null) {
                        nailSectionsDataSource.add(
                            TopNailsSection.CmsSection(nail.id, nail.title, nail.images.map {
                                // Image order is shuffled once, when the section is created.
                                // Sections already in the list keep their order on later loads.
                                it.toNailImage()
                            }.shuffled()))
                    }
                }

                _nailSections.postValue(nailSectionsDataSource)
            } catch (e: ApolloException) {
                _error.postValue(e)
                AnalyticsService.logError("failed_to_load_cms_nails", null, e)
            }
        }
    }

    /**
     * The loading flag is posted before the coroutine starts. NonCancellable lets the file write
     * and the database insert run to the end even if viewModelScope is cancelled partway.
     */
    fun saveNails(nailImage: NailImage) {
        _loading.postValue(true)
        viewModelScope.launch(context = NonCancellable) {
            try {
                val nailsImageService = NailsImageService.getInstance(getApplication())
                val path = nailsImageService.save(nailImage.id, nailImage.url)
                // The row stores the path returned by the image service. It is only created after
                // the file save returns, so a failed save inserts no row.
                val nailEntity = NailsEntity(nailImage.id, path)
                NailsDatabase.getInstance(getApplication()).nailsDao.insert(nailEntity)
                _saveCompleted.postValue(true)

                AnalyticsService.logEvent("save_top_nails") {
                    param(FirebaseAnalytics.Param.ITEM_ID, nailImage.id)
                }
            } catch (e: Exception) {
                _error.postValue(e)
                _saveCompleted.postValue(false)
            } finally {
                _loading.postValue(false)
            }
        }
    }

    fun share(nailImage: NailImage) {
        // Runs on Dispatchers.IO because future.get() below blocks until Glide has the file.
        viewModelScope.launch(context = Dispatchers.IO) {
            val intent = Intent(Intent.ACTION_SEND)
            // Lets the app that receives the intent read the content URI without having its own
            // access to the file.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Calling get on glide is a blocking operation and need to be done on background thread!
            val future = Glide.with(getApplication<Application>())
                .asFile()
                .load(nailImage.url)
                .submit()
            // If the download fails, the error is posted and nothing is shared.
            val imageFile = try {
                future.get()
            } catch (e: Exception) {
                _error.postValue(e)
                return@launch
            }
            val directory = File(getApplication<Application>().cacheDir, "shared")
            directory.mkdirs()
            // The name comes from the image id, so sharing the same image again targets the same
            // file. copyTo without overwrite throws FileAlreadyExistsException, and the catch
            // below then reuses the existing copy.
            val file = File(directory, "${nailImage.id}.jpg")
            try {
                imageFile.copyTo(file)
            } catch (e: FileAlreadyExistsException) {
                // File already exists hence no need to rewrite
            }
            // The authority must match a FileProvider declared for the app. getUriForFile throws
            // IllegalArgumentException if the file lies outside the provider's configured paths.
            val fileUri = FileProvider.getUriForFile(getApplication(), "com.ralvolio.naillibrary", file)
            intent.setDataAndType(fileUri, "image/jpeg")
            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            intent.putExtra(Intent.EXTRA_TEXT, "Download the FREE GlossBoard app to see more nails like this. https://www.glossboard.example")
            val chooser = Intent.createChooser(intent, "Share")
            // The view is expected to observe startActivity and launch this chooser, since this
            // class holds no Activity.
            _startActivity.postValue(chooser)
            AnalyticsService.logEvent("share") {
                // Logs the extras Bundle's toString() text, which includes the stream URI and the
                // share text.
                param(FirebaseAnalytics.Param.ITEM_NAME, intent.extras.toString())
            }
        }
    }

}
