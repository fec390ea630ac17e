/*
 * Builds the Room database with the SDK's Json and gets EntriesRepo and CommentsRepo from an
 * InjectGraph. It then checks what the repositories write and read back. Each test instance builds
 * its own database, which @After closes. The last test round-trips an empty string list through
 * EntityTypeConverter.
 */
package ru.galnelio.osnova.db

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.osnova.InjectGraph
import ru.galnelio.osnova.db.converters.EntityTypeConverter
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.sdk.model.Comment
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.sdk.model.SubsiteV2
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo

/** The Room database as the app builds it, through the repositories that store feeds and comments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseRepoTest {
    private val json = SdkModule.provideJson()
    private val db = AppDatabase.buildDatabase(ApplicationProvider.getApplicationContext<Context>(), json)

    /**
     * Json is given as-is, so every constructor that asks for it receives this same instance.
     */
    private val graph = InjectGraph(db, json)

    @After fun close() = db.close()

    @Test
    fun feedEntriesAreStoredPerTagWithTheirAuthorsAndCleared() = runBlocking {
        val repo = graph.get(EntriesRepo::class.java)
        val author = SubsiteV2(id = 7, name = "Author")
        val blog = SubsiteV2(id = 5, name = "Blog")
        // Insertion order and date order agree here (First has date 2, Second has date 1), so the
        // expected list does not tell which of the two getAll sorts by.
        repo.insertEntries(listOf(EntryV2(id = 1, title = "First", subsiteId = 5, subsite = blog, author = author, date = 2L),
            EntryV2(id = 2, title = "Second", subsiteId = 5, subsite = blog, author = author, date = 1L)), "feed")
        // This entry is stored under a separate tag, so clearing "feed" must leave it in place.
        repo.insertEntries(listOf(EntryV2(id = 3, title = "Other", subsiteId = 5, subsite = blog, author = author)), "bookmarks")

        val feed = repo.entryDao.getAll("feed")
        assertEquals(listOf("First", "Second"), feed.map { it.title })
        // Author and subsite read back as full objects with names, not just the subsiteId.
        assertEquals(listOf("Author", "Blog"), listOf(feed[0].author?.name, feed[0].subsite?.name))
        repo.clearEntries("feed")
        assertEquals(0, repo.entryDao.count("feed"))
        assertEquals(1, repo.entryDao.count("bookmarks"))
    }

    @Test
    fun removedCommentKeepsItsPlaceWithThePlaceholderText() = runBlocking {
        val repo = graph.get(CommentsRepo::class.java)
        val author = SubsiteV2(id = 7, name = "Author")
        val post = EntryV2(id = 1, title = "First", author = author)
        repo.insertAllV2(listOf(Comment(id = 10L, date = 1L, author = author, entry = post, text = "hello", level = 0),
            Comment(id = 11L, date = 2L, author = author, entry = post, text = "reply", level = 1, replyTo = 10L)), "comments-1")
        // Both comments are stored under one key and read back as ids 10 then 11.
        assertEquals(listOf(10L, 11L), repo.commentsDao.comments("comments-1").map { it.commentId })

        // Marking a comment removed replaces its text with the given placeholder and sets
        // isRemoved, while sibling comment 10 keeps "hello".
        repo.markCommentAsRemoved(11L, "removed")
        val removed = repo.getComment(11L)!!
        assertEquals(true, removed.isRemoved)
        assertEquals("removed", removed.text)
        assertEquals("hello", repo.getComment(10L)!!.text)
    }

    @Test
    fun emptyStringListReadsBackEmpty() {
        val converter = EntityTypeConverter(json)
        // An empty list must come back empty, not as a list holding one blank string.
        assertEquals(emptyList<String>(), converter.toListString(converter.fromListString(emptyList())))
    }
}

