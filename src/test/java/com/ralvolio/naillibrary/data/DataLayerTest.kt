/*
 * Robolectric tests of the data layer: Room DAOs, the vote and nail repositories, ImageCache
 * downloads, and the clean-up and save workers. Each test gets a fresh NailsDatabase by clearing
 * the singleton before and after, and a fresh Glide, whose caches outlive the test application.
 * Network reads go to the local ContentServer. Its shared failingPaths set makes chosen image
 * paths fail for as long as they are listed. Workers are built with TestListenableWorkerBuilder,
 * and doWork is called directly, so their result is checked without scheduling.
 */
package com.ralvolio.naillibrary.data

import android.content.Context
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import app.entity.NailsEntity
import app.entity.TagEntity
import app.entity.VoteEntity
import app.elsalix.NailsTagCrossRef
import app.nails.NailsRepository
import app.nails.VotesRepository
import app.util.ImageCache
import com.bumptech.glide.Glide
import com.ralvolio.naillibrary.data.api.ApiService
import com.ralvolio.naillibrary.data.database.NailsDatabase
import contentserver.ContentServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.preference.PreferenceManager
import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.ralvolio.naillibrary.workers.CleanImagesWorker
import com.ralvolio.naillibrary.workers.SaveNailsWorker
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: NailsDatabase

    @Before
    fun openDatabase() {
        // Glide's caches outlive a test's application: start each test with a fresh Glide.
        Glide.tearDown()
        // Clearing the singleton makes getInstance build a new database instead of handing back
        // the one closed after the previous test.
        NailsDatabase.instance = null
        db = NailsDatabase.getInstance(context)
    }

    @After
    fun closeDatabase() {
        db.close()
        NailsDatabase.instance = null
        Glide.tearDown()
    }

    @Test
    fun savedNailWithTwoTagsIsListedWithItsTagsAndFoundByATag() = runBlocking {
        val nails = db.nailDao()
        val tags = db.tagDao()
        nails.insert(NailsEntity("n1", "n1.jpg"))
        nails.insert(NailsEntity("n2", "n2.jpg"))
        tags.insertTag(TagEntity(title = "Glitter"))
        tags.insertTag(TagEntity(title = "Matte"))
        // Tags get their ids on insert, so they are read back by title to link them to nails.
        val glitter = tags.getTagByTitle("Glitter")!!
        val matte = tags.getTagByTitle("Matte")!!
        tags.insertNailsTagCrossRef(NailsTagCrossRef("n1", glitter.tagId))
        tags.insertNailsTagCrossRef(NailsTagCrossRef("n1", matte.tagId))

        val listed = nails.getAllNailsWithTags().single { it.nails.nailsId == "n1" }
        assertEquals(setOf("Glitter", "Matte"), listed.tags.map { it.title }.toSet())
        assertEquals(listOf("n1"), tags.getTagWithNails("Matte")!!.nails.map { it.nailsId })

        // Deleting a tag removes its links too.
        tags.deleteTagAndNailRefs(matte)
        // After Matte is deleted, n1 keeps only Glitter, which shows that the cross reference went
        // with it.
        assertEquals(listOf("Glitter"), nails.getNailsWithTags("n1")!!.tags.map { it.title })
    }

    @Test
    fun aNewDatabaseIsSeededWithTheDefaultTags() = runBlocking {
        val seeded = listOf("Coffin Nails", "French Nails", "Long Nails", "Short Nails", "Stiletto Nails")
        var titles = emptyList<String>()
        // The default tags arrive after the database is created, so the test polls 50 times, 100
        // ms apart, about 5 s in all.
        repeat(50) {
            titles = db.tagDao().getAllTags().map { it.title }.sorted()
            // Ends the whole test as soon as the seeded titles match.
            if (titles == seeded) return@runBlocking
            kotlinx.coroutines.delay(100)
        }
        assertEquals(seeded, titles)
    }

    @Test
    fun aNailHasOneVoteAndItsHistoryDropsUndownloadableOnes() = runBlocking {
        val votes = VotesRepository(db.voteDao())
        assertNull(votes.getVotesByNailsId("n1"))
        votes.voteDao.insert(VoteEntity("n1", true))
        assertNotNull(votes.getVotesByNailsId("n1"))
        // A second vote on n1 still leaves one row, so getVotesAfter(0) counts 1.
        votes.voteDao.insert(VoteEntity("n1", false))
        assertEquals(1, votes.getVotesAfter(0).size)

        votes.voteDao.insert(VoteEntity("n2", true))
        // Marks n1 so that the downloadable history holds only n2.
        votes.votesDao.update(app.nails5.NailId("n1"))
        val history = votes.votesDao.getDownloadableVotes().first()
        assertEquals(listOf("n2"), history.map { it.nailsId })
    }

    @Test
    fun repositoryReadsNailsAndCollectionsFromTheContentServer() = runBlocking {
        // start returns the server's base URL, and every trending url must begin with it.
        val base = ContentServer.start()
        val repository = NailsRepository(ApiService.nailsService, ApiService.strapiService, db.nailDao())

        val trending = repository.loadTrending()
        assertEquals(5, trending.size)
        assertTrue(trending.all { it.url.startsWith(base) && it.shards > 0 })
        val themes = repository.strapiService.fetchNailThemes(10000).data
        assertEquals(setOf("Summer", "Winter"), themes.map { it.attributes.title }.toSet())
        assertEquals(1, repository.strapiService.fetchAffiliatePressOns(1).data.size)

        // The image a nail names downloads into filesDir/Nails/<id>.jpg.
        val fileName = ImageCache.get(context).downloadImage(trending[0].id, trending[0].url)
        val file = File(ImageCache.get(context).getImagePath(fileName))
        assertEquals("${trending[0].id}.jpg", file.name)
        assertNotNull(BitmapFactory.decodeFile(file.absolutePath))
    }

    @Test
    fun aFailedImageLoadIsRetriedUntilTheServerAnswers() = runBlocking {
        val url = ContentServer.start() + "img/n06.png"
        ContentServer.failingPaths += "img/n06.png"
        // A background thread lifts the failure after 1.5 s. The download must keep retrying until
        // then, and the file must then decode as an image.
        Thread { Thread.sleep(1500); ContentServer.failingPaths -= "img/n06.png" }.start()

        val fileName = ImageCache.get(context).downloadImage("n06", url)
        assertNotNull(BitmapFactory.decodeFile(ImageCache.get(context).getImagePath(fileName)))
    }

    @Test
    fun cleanUpWorkerDeletesNailsOlderThanTheSettingAndKeepsTheRest() = runBlocking {
        // The setting is stored as a string. With 7 days kept, the 8-day-old nail goes and the
        // 6-day-old one stays.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("days_to_keep_saved_nails", "7").commit()
        val cache = ImageCache.get(context)
        val now = System.currentTimeMillis()
        for ((id, ageDays) in listOf("old" to 8L, "recent" to 6L)) {
            // The files hold plain text, not images. The check is only that the worker deletes or
            // keeps them together with their rows.
            File(cache.getImagePath("$id.jpg")).writeText(id)
            db.nailDao().insert(NailsEntity(id, "$id.jpg", Date(now - TimeUnit.DAYS.toMillis(ageDays))))
        }

        assertEquals(Result.success(), TestListenableWorkerBuilder<CleanImagesWorker>(context).build().doWork())

        assertEquals(listOf("recent"), db.nailDao().getAllNails().map { it.nailsId })
        assertTrue(File(cache.getImagePath("recent.jpg")).exists())
        assertTrue(!File(cache.getImagePath("old.jpg")).exists())
    }

    @Test
    fun saveWorkerRetriesAFailedSaveUpToItsLimit() = runBlocking {
        // A save that fails (here: its url is missing) is retried, and given up after the fifth run.
        val broken = workDataOf("SaveNailsWorker.KEY_NAILS_ID" to "n05")
        // The first run, attempt 0, asks for a retry. With the run attempt count at 4, the fifth
        // run gives up with failure and saves nothing.
        assertEquals(Result.retry(), TestListenableWorkerBuilder<SaveNailsWorker>(context).setInputData(broken).build().doWork())
        val last = TestListenableWorkerBuilder<SaveNailsWorker>(context).setInputData(broken).setRunAttemptCount(4).build()
        assertEquals(Result.failure(), last.doWork())
        assertNull(db.nailDao().getNails("n05"))
    }
}
