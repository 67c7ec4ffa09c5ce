package app.oblanex

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.workers.SaveNailsWorker
import app.entity.NailsEntity
import app.util.AnalyticsLogger
import app.util.ConsentHelper
import app.util.ImageCache
import com.ralvolio.naillibrary.model.NailRecord
import util.StringResources
import kotlin.random.Random
import timber.log.Timber

/**
 * Saves the given nails:
 * 1/ Increment the weight of a random shard, unless the nails were already voted on.
 * 2/ Add a like record into Firestore.
 * 3/ Download the image, add its local location to the NailsDatabase and count it
 *-- as an unseen saved nail.
 * 4/ If step 3 fails, queue a worker that retries the save once connectivity is restored.
 */
suspend fun NailsViewModel.saveNails(nails: NailRecord) {
    // 1/ Ensure that we don't update the weight shard more than once for each input.
    val vote = voteRepository.getVotesByNailsId(nails.id)
    // A stored vote for this nail means its shard weight was already raised, so this branch only
    // logs and never writes a shard.
    if (vote != null) {
        AnalyticsLogger.logEvent("skipping_vote_already_voted", FlexLambda(nails, 3))
    } else {
        // Choose a random shard to increment.
        val nailsShard = Random.nextInt(0, nails.shards)

        // Shard ids run from "0" to shards - 1 because nextInt excludes its upper bound; for
        // example, 10 shards pick one of "0" to "9". A shard count of 0 or less throws.
        nailsCollection.document(nails.id)
            .collection("weight_shards")
            .document(nailsShard.toString())
            .update(
                "count", FieldValue.increment(StringResources.getLong("nail_increment_weight"))
            )
            .addOnCompleteListener(WeightCompleteListener(this, nails, 1))
            .addOnFailureListener(VoteFailureLogger(nails, 2))
    }

    // 2/ Add record into Firestore.
    val likesDocument = likesCollection.document()
    // Unlike the shard update, this write is not guarded by the vote check. Every call adds a new
    // Likes document with a generated id.
    val likesEntry = hashMapOf(
        "id" to nails.id,
        "date" to Timestamp.now()
    )
    // This write is not awaited, so step 3 starts whatever Firestore returns.
    likesDocument.set(likesEntry)
        .addOnCompleteListener { task -> if (task.isSuccessful) Timber.d("Successfully logged like for ${nails.id}") }
        .addOnFailureListener(VoteFailureLogger(nails, 0))

    // Any failure in download, database insert or counter update goes to the retry below. The
    // shard and like writes are not retried here.
    try {
        // 3a / Save file into local file system.
        val imageCache = ImageCache.get(getApplication())
        val locallySavedImagePath =
            imageCache.downloadImage(nails.id, nails.url)

        // 3b / Add file location to the NailsDatabase.
        val nailLocation = NailsEntity(nails.id, locallySavedImagePath)
        // The row is inserted only after the download returns a path, so it refers to a file that
        // was saved.
        NailsDatabase.get(getApplication()).nailDao().insert(nailLocation)

        // 3c / Count the saved nails as unseen.
        ConsentHelper.save(
            ConsentHelper.prefs.getInt(
                "number_of_unseen_saved_nails",
                0
            ) + 1
        )
    } catch (exception: Exception) {
        Timber.e(exception)
        AnalyticsLogger.logErrorEvent("failed_to_save_nails", nails, exception)

        // 4/ Retry the save in the background once the network is connected.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val saveNailsData = workDataOf(
            "SaveNailsWorker.KEY_NAILS_ID" to nails.id,
            "SaveNailsWorker.KEY_NAILS_URL" to nails.url
        )

        val saveWorker = OneTimeWorkRequestBuilder<SaveNailsWorker>()
            .setConstraints(constraints)
            .setInputData(saveNailsData)
            .build()

        // Each nail gets its own unique work name with KEEP, so failing again while a retry is
        // pending does not queue a second worker.
        WorkManager.getInstance(getApplication())
            .enqueueUniqueWork(
                "com.ralvolio.SaveNailsWorker-${nails.id}",
                ExistingWorkPolicy.KEEP,
                listOf(saveWorker)
            )

        error.postValue("Failed to save nails. Will retry when connectivity is restored.")
    }
}
