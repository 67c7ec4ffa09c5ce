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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: NailsDatabase

    @Before
    fun openDatabase() {
        NailsDatabase.instance = null
        db = NailsDatabase.getInstance(context)
    }

    @After
    fun closeDatabase() {
        db.close()
        NailsDatabase.instance = null
    }

    @Test
    fun savedNailWithTwoTagsIsListedWithItsTagsAndFoundByATag() = runBlocking {
        val nails = db.nailDao()
        val tags = db.tagDao()
        nails.insert(NailsEntity("n1", "n1.jpg"))
        nails.insert(NailsEntity("n2", "n2.jpg"))
        tags.insertTag(TagEntity(title = "Glitter"))
        tags.insertTag(TagEntity(title = "Matte"))
        val glitter = tags.getTagByTitle("Glitter")!!
        val matte = tags.getTagByTitle("Matte")!!
        tags.insertNailsTagCrossRef(NailsTagCrossRef("n1", glitter.tagId))
        tags.insertNailsTagCrossRef(NailsTagCrossRef("n1", matte.tagId))

        val listed = nails.getAllNailsWithTags().single { it.nails.nailsId == "n1" }
        assertEquals(setOf("Glitter", "Matte"), listed.tags.map { it.title }.toSet())
        assertEquals(listOf("n1"), tags.getTagWithNails("Matte").nails.map { it.nailsId })

        // Deleting a tag removes its links too.
        tags.deleteTagAndNailRefs(matte)
        assertEquals(listOf("Glitter"), nails.findNailWithTags("n1").tags.map { it.title })
    }

    @Test
    fun aNailHasOneVoteAndItsHistoryDropsUndownloadableOnes() = runBlocking {
        val votes = VotesRepository(db.voteDao())
        assertNull(votes.getVotesByNailsId("n1"))
        votes.voteDao.insert(VoteEntity("n1", true))
        assertNotNull(votes.getVotesByNailsId("n1"))
        votes.voteDao.insert(VoteEntity("n1", false))
        assertEquals(1, votes.getVotesAfter(0).size)

        votes.voteDao.insert(VoteEntity("n2", true))
        votes.votesDao.update(app.nails5.NailId("n1"))
        val history = votes.votesDao.getDownloadableVotes().first()
        assertEquals(listOf("n2"), history.map { it.nailsId })
    }

    @Test
    fun repositoryReadsNailsAndCollectionsFromTheContentServer() = runBlocking {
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
}
