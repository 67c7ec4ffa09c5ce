/*
 * Loads nail records from the repository into a weighted random bag and publishes it through
 * LiveData, together with loading, toast, error and last-updated signals. Construction starts the
 * first load straight away. Voting reads the local votes table first and only adjusts a randomly
 * chosen Firestore weight shard when no vote is stored for that id; the local vote row is written
 * after the remote update succeeds. Upvoting also logs a like document and saves the image through
 * NailsImageService, falling back to a WorkManager job when saving throws.
 */
package com.ralvolio.naillibrary.ui.fragments.home

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.ralvolio.naillibrary.collection.WeightedRandomBag
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.data.database.entity.NailsEntity
import com.ralvolio.naillibrary.data.database.entity.VoteEntity
import com.ralvolio.naillibrary.data.repo.NailsRepository
import com.ralvolio.naillibrary.model.NailRecord
import com.ralvolio.naillibrary.services.AnalyticsService
import com.ralvolio.naillibrary.services.NailsImageService
import com.ralvolio.naillibrary.services.TraceService
import com.ralvolio.naillibrary.util.RCValues
import com.ralvolio.naillibrary.util.SingleLiveEvent
import com.ralvolio.naillibrary.workers.SaveNailsWorker
import java.util.Date
import kotlin.random.Random
import kotlinx.coroutines.launch

class HomeViewModel(application: Application, private val nailsRepository: NailsRepository) : AndroidViewModel(application) {

    private val db = FirebaseFirestore.getInstance()
    /**
     * Each nail's weight is split across documents in its "weight_shards" subcollection under this
     * collection.
     */
    private val nailsCollection = db.collection("Nails")
    private val likesCollection = db.collection("Likes")

    /**
     * Replaced as a whole on each successful load; each record's weight_total is its weight in the
     * bag.
     */
    private val _nails = MutableLiveData<WeightedRandomBag<NailRecord>>()
    val nails: LiveData<WeightedRandomBag<NailRecord>>
        get() = _nails

    private val _lastUpdated = MutableLiveData<Date>()
    val lastUpdated: LiveData<Date>
        get() = _lastUpdated

    /**
     * Cleared at the start of every load.
     */
    var currentNails: NailRecord? = null

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _toast = SingleLiveEvent<String>()
    val toast: LiveData<String>
        get() = _toast

    private val _failedToLoadNailsError = SingleLiveEvent<Exception>()
    val failedToLoadNailsError: LiveData<Exception>
        get() = _failedToLoadNailsError

    /**
     * Loading in init means observers get data without the UI having to ask for it.
     */
    init {
        loadNails()
    }


    fun loadNails() {
        TraceService.startTrace("nails_retrieved_and_image_shown")

        viewModelScope.launch {
            currentNails = null
            // postValue is used here and below so that updates are valid whatever thread the
            // coroutine runs on.
            _loading.postValue(true)

            try {
                val rawItems = nailsRepository.getNails()
                val items = rawItems.map { NailRecord(it.id, it.url, it.shards, it.weight_total) }
                val pickBag: WeightedRandomBag<NailRecord> = WeightedRandomBag()

                items.forEach { pickBag.addEntry(it, it.weight_total) }

                // An empty result is still posted, so observers receive the empty bag as well as
                // the toast.
                if (pickBag.count() == 0) {
                    _toast.postValue("Failed to load data.")
                }
                _nails.postValue(pickBag)
                _lastUpdated.postValue(Date())
            } catch(exception: Exception) {
                // On failure, _nails and _lastUpdated are left untouched, so any earlier bag stays
                // visible.
                _failedToLoadNailsError.postValue(exception)
                AnalyticsService.logError("failed_to_load_nails", null, exception)
            } finally {
                // Runs on both the success and the failure path, so the loading flag is always
                // cleared.
                _loading.postValue(false)
            }
        }
    }

    private fun scheduleNailsSave(nailRecord: NailRecord) {
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The keys are literal strings, so the worker must read exactly these strings.
        val inputData = Data.Builder().putString("SaveNailsWorker.KEY_NAILS_ID", nailRecord.id)
            .putString("SaveNailsWorker.KEY_NAILS_URL", nailRecord.url)

        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(SaveNailsWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData.build())
            .build()

        // The unique name is per id and uses KEEP, so repeated failures for one id leave a single
        // pending job rather than piling up.
        WorkManager.getInstance(getApplication()).enqueueUniqueWork(
            "com.example.SaveNailsWorker-${nailRecord.id}",
            ExistingWorkPolicy.KEEP,
            request
        )
    }

    private fun logLike(nailRecord: NailRecord) {
        // document() with no argument creates a new auto-id document, so every like becomes its
        // own record, even for the same id.
        likesCollection.document().set(hashMapOf(
            "id" to nailRecord.id,
            "date" to Timestamp.now()
        )).addOnCompleteListener { voteLogged ->
            if (voteLogged.isSuccessful) {
                Log.d("NailDev", "Successfully logged like for ${nailRecord.id}")
            }
        }.addOnFailureListener {
            AnalyticsService.logError("failed_to_log_like", nailRecord, it)
        }
    }


    // TODO: Consider extracting this into its own class?
    fun incrementWeight(nailRecord: NailRecord) {
        viewModelScope.launch {
            // A stored vote for this id blocks any further remote weight change from this device.
            val dbVote = NailsDatabase.getInstance(getApplication()).votesDao.getVote(nailRecord.id)
            if (dbVote == null) {
                // Picks a shard in [0, shards): with shards = 4 the result is 0 to 3. A shards
                // value of 0 makes nextInt throw.
                val shardToUpdate = Random.nextInt(0, nailRecord.shards)
                // Firestore update requires the shard document to exist. The increment amount
                // comes from remote config.
                nailsCollection
                    .document(nailRecord.id)
                    .collection("weight_shards")
                    .document("$shardToUpdate")
                    .update("count", FieldValue.increment(RCValues.long("nail_increment_weight")))
                    .addOnCompleteListener { voteRecorded ->
                        if (voteRecorded.isSuccessful) {
                            // The completion listener is not a coroutine, so the suspend insert
                            // needs a new launch. The vote is stored only on success, so a failed
                            // update leaves the user free to vote again.
                            viewModelScope.launch {
                                NailsDatabase.getInstance(getApplication()).votesDao.insert(VoteEntity(nailRecord.id, true))
                            }
                            Log.d("NailDev", "Successfully incremented weight for ${nailRecord.id}")
                        }
                    }.addOnFailureListener {
                        AnalyticsService.logError("failed_increment", nailRecord, it)
                    }

            } else {
                AnalyticsService.logEvent("skipping_vote_already_voted") {
                    param("item_id", nailRecord.id)
                }
            }

            // Runs whether or not the vote was skipped, so repeat upvotes still log likes and
            // re-save the image.
            logLike(nailRecord)
            try {
                // When save or insert throws, a network-constrained retry is queued and the user
                // is told about it.
                val filePath = NailsImageService.getInstance(getApplication()).save(nailRecord.id, nailRecord.url)
                NailsDatabase.getInstance(getApplication()).nailsDao.insert(NailsEntity(nailRecord.id, filePath))
            } catch(exception: Exception) {
                AnalyticsService.logError("failed_to_save_nails", nailRecord, exception)
                scheduleNailsSave(nailRecord)
                _toast.postValue("Failed to save nails. Will retry when connectivity is restored.")
            }
        }
    }

    fun decrementWeight(nailRecord: NailRecord) {
        viewModelScope.launch {
            val dbVote = NailsDatabase.getInstance(getApplication()).votesDao.getVote(nailRecord.id)
            if (dbVote == null) {
                // Same sharded update as incrementWeight. Whether the weight goes down depends on
                // the sign of the configured value.
                val shardToUpdate = Random.nextInt(0, nailRecord.shards)
                nailsCollection
                    .document(nailRecord.id)
                    .collection("weight_shards")
                    .document("$shardToUpdate")
                    .update("count", FieldValue.increment(RCValues.long("nail_decrement_weight")))
                    .addOnCompleteListener { voteRecorded ->
                        if (voteRecorded.isSuccessful) {
                            viewModelScope.launch {
                                // false marks a downvote in the local table. Downvoting logs no
                                // like and saves no image.
                                NailsDatabase.getInstance(getApplication()).votesDao.insert(VoteEntity(nailRecord.id, false))
                            }

                            Log.d("NailDev", "Successfully decremented weight for ${nailRecord.id}")
                        }
                    }.addOnFailureListener {
                        AnalyticsService.logError("failed_decrement", nailRecord, it)
                    }
            } else {
                AnalyticsService.logEvent("skipping_vote_already_voted") {
                    param("item_id", nailRecord.id)
                }
            }
        }
    }
}
