/*
 * Checks the cursor paging source against a fake loader over the items 1..5. The loader records
 * each (page, cursor) call and fails when the cursor is "broken". Otherwise it returns up to limit
 * items starting at the numeric cursor, together with the next cursor. The test follows the keys
 * page by page, checks the error result, and checks the refresh key for an anchor position.
 */
package ru.galnelio.osnova.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.galnelio.osnova.paging.model.CursorPagingInfo
import ru.galnelio.osnova.paging.model.CursorPositionPagingKey

/** Cursor paging (reaction lists): each page asks with the cursor the last one gave; a refresh returns to the anchor's page. */
class CursorPositionBasedPagingSourceTest {
    private val items = (1..5).toList()
    private val calls = mutableListOf<Pair<Int, String?>>()
    private val source = cursorPositionBasedPagingSource({ page, limit, cursor ->
        calls += page to cursor
        if (cursor == "broken") error("server error")
        // A null cursor starts at 0. The next cursor is from + chunk.size, so from 2 with chunk
        // [3, 4] gives "4".
        val from = cursor?.toInt() ?: 0
        val chunk = items.drop(from).take(limit)
        CursorPagingInfo(ArrayList(chunk), (from + chunk.size).toString())
    })

    private fun load(key: CursorPositionPagingKey?) = runBlocking {
        // A load size of 2 makes every full page two items long.
        source.load(LoadParams.Append(key ?: CursorPositionPagingKey(), 2, false)) // key null = the start
    }

    @Test
    fun pagesFollowTheCursorAndStopAtAShortPage() {
        val first = load(null) as LoadResult.Page
        val second = load(first.nextKey) as LoadResult.Page
        // The third page holds only [5], which is shorter than the load size of 2, so its nextKey
        // is null.
        val last = load(second.nextKey) as LoadResult.Page
        assertEquals(listOf(listOf(1, 2), listOf(3, 4), listOf(5)), listOf(first.data, second.data, last.data))
        // Pages are numbered from 0, and the first call carries a null cursor.
        assertEquals(listOf(0 to null, 1 to "2", 2 to "4"), calls)
        assertEquals(null, last.nextKey)
        assertTrue(load(CursorPositionPagingKey(3, "broken")) is LoadResult.Error)

        // Anchor position 3 is item 4, which lies in the second page ([3, 4]), so the refresh key
        // is page 1 with the cursor "2" that loaded it.
        val refresh = source.getRefreshKey(PagingState(listOf(first, second), 3, PagingConfig(2), 0))
        assertEquals(1 to "2", refresh!!.page to refresh.currentCursor) // page 2 is loaded again with its own cursor
    }
}
