/*
 * Applies a left swipe to a nail's weight in Firestore, unless the vote repository already holds a
 * vote for that nail.
 */
package app.oblanex

import app.util.AnalyticsLogger
import com.google.firebase.firestore.FieldValue
import config.StringResources
import com.ralvolio.naillibrary.model.NailRecord
import kotlin.random.Random

// Lowers the weight of one random shard of the nail unless a vote for it is already stored.
suspend fun NailsViewModel.decrementWeight(nailRecord: NailRecord) {
    if (voteRepository.getVotesByNailsId(nailRecord.id) == null) {
        // The shard is drawn from 0 until shards, so with 4 shards document 0 to 3 is updated by
        // the amount from StringResources. The completion listener gets kind 0, and failures are
        // logged as failed_decrement.
        val randomWeightShard = Random.nextInt(0, nailRecord.shards)
        nailsCollection.document(nailRecord.id)
            .collection("weight_shards")
            .document(randomWeightShard.toString())
            .update("count", FieldValue.increment(StringResources.lookup("nail_decrement_weight")))
            .addOnCompleteListener(WeightCompleteListener(this, nailRecord, 0))
            .addOnFailureListener(VoteFailureLogger(nailRecord, 1))
    } else {
        AnalyticsLogger.logEvent("skipping_vote_already_voted", FlexLambda(nailRecord, 2))
    }
}
