/*
 * Tests NailsViewModel.saveNails, the vote-and-save step of a right swipe, against a fresh Room
 * database, the local ContentServer and Firestore's per-nail weight shards. WorkManager is set up
 * for tests with a synchronous executor, so queued retry work runs once the test driver meets its
 * constraints. One test checks that a repeated save adds one vote weight. The other checks that a
 * save whose image fails is queued as unique work and later completed by the worker.
 */
package com.ralvolio.naillibrary.data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.nails.NailsRepository
import com.bumptech.glide.Glide
import app.nails.VotesRepository
import app.oblanex.NailsViewModel
import app.oblanex.saveNails
import com.google.firebase.firestore.FirebaseFirestore
import com.ralvolio.naillibrary.data.api.ApiService
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.model.NailRecord
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The vote-and-save path of a right swipe (NailsViewModel.saveNails) over the data layer. */
@RunWith(RobolectricTestRunner::class)
class SaveNailsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var db: NailsDatabase
    private lateinit var base: String
    private lateinit var viewModel: NailsViewModel

    @Before
    fun setUp() {
        // Glide's caches outlive a test's application: start each test with a fresh Glide.
        Glide.tearDown()
        // SynchronousExecutor runs work on the calling thread, and the test driver decides when
        // constraints count as met.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        NailsDatabase.instance = null
        db = NailsDatabase.getInstance(app)
        base = ContentServer.start()
        viewModel = NailsViewModel(
            app,
            NailsRepository(ApiService.nailsService, ApiService.strapiService, db.nailDao()),
            VotesRepository(db.voteDao())
        )
    }

    @After
    fun tearDown() {
        db.close()
        NailsDatabase.instance = null
        Glide.tearDown()
    }

    /** Runs the main looper until [done] holds (listeners and viewModelScope run there). */
    private fun settle(done: () -> Boolean) {
        // Up to 100 tries 50 ms apart, about 5 s. It returns as soon as done holds.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Sums "count" over the shard documents "0" up to shards minus 1. For n02 with 2 shards it
     * reads "0" and "1". Reading .result directly expects each Firestore task to be complete
     * already.
     */
    private fun weight(nail: NailRecord): Long = (0 until nail.shards).sumOf {
        FirebaseFirestore.getInstance().collection("Nails").document(nail.id)
            .collection("weight_shards").document("$it").get().result.getLong("count")!!
    }

    @Test
    fun aSecondVoteOnOneNailIsRefused() {
        val nail = NailRecord("n02", "${base}img/n02.png", 2, 140)
        val before = weight(nail)

        runBlocking { viewModel.saveNails(nail) }
        // Waits for the first vote row, so that the second call meets an existing vote.
        settle { runBlocking { db.voteDao().getVote("n02") } != null }
        runBlocking { viewModel.saveNails(nail) }
        shadowOf(Looper.getMainLooper()).idle()

        // Two saves raise the summed weight by exactly one.
        assertEquals(before + 1, weight(nail))
        assertEquals("n02.jpg", runBlocking { db.nailDao().getNails("n02") }!!.fileName)
    }

    @Test
    fun aFailedSaveIsQueuedAndTheRetryWorkerSavesIt() {
        val nail = NailRecord("n09", "${base}img/n09.png", 1, 80)
        ContentServer.failingPaths += "img/n09.png"
        // The finally block lifts the failure even if saveNails throws, so the worker's later
        // download can succeed.
        try {
            runBlocking { viewModel.saveNails(nail) }
        } finally {
            ContentServer.failingPaths -= "img/n09.png"
        }
        assertNull(runBlocking { db.nailDao().getNails("n09") })
        // The unique work name carries the nail id, so each nail has at most one queued save.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("com.ralvolio.SaveNailsWorker-n09").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // Marks the enqueued work's constraints as met, so the synchronous executor runs it.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        settle { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
        assertEquals("n09.jpg", runBlocking { db.nailDao().getNails("n09") }!!.fileName)
    }
}
