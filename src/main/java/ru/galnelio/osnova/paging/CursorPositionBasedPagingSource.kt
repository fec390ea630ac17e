/*
 * Builds a Paging 3 source that moves forward with a key holding a page number and a server
 * cursor. Each load passes the key's page, the requested load size and the current cursor to the
 * supplied fetch function. The cursor that comes back is stored in the next key. No previous key
 * is ever produced, so paging only runs forward.
 */
package ru.galnelio.osnova.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import ru.galnelio.osnova.paging.model.CursorPagingInfo
import ru.galnelio.osnova.paging.model.CursorPositionPagingKey
import ru.galnelio.osnova.paging.model.nextPage
import ru.galnelio.osnova.paging.model.previousPage

/**
 * Utility method to create a cursor-position based paging source.
 */
fun <Value : Any> cursorPositionBasedPagingSource(
    getPagingResult: suspend (offset: Int, limit: Int, cursor: String?) -> CursorPagingInfo<Value>,
    startingKey: CursorPositionPagingKey = CursorPositionPagingKey(0)
): PagingSource<CursorPositionPagingKey, Value> = object : PagingSource<CursorPositionPagingKey, Value>() {

    override suspend fun load(params: LoadParams<CursorPositionPagingKey>): LoadResult<CursorPositionPagingKey, Value> {
        return try {
            val key = params.key ?: startingKey

            val result = getPagingResult(key.page, params.loadSize, key.currentCursor)

            LoadResult.Page(
                data = result.items,
                prevKey = null,
                nextKey = if (result.items.size < params.loadSize) {
                    // A page shorter than loadSize, including an empty one, ends paging.
                    null
                } else {
                    key.nextPage(result.cursor)
                }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<CursorPositionPagingKey, Value>): CursorPositionPagingKey? {
        // Null when there is no anchor, no nearby page, or that page had no next key; otherwise
        // previousPage() of that next key.
        return state.anchorPosition?.let { state.closestPageToPosition(it) }?.nextKey?.let { nextKey -> nextKey.previousPage() }
    }
}
