/*
 * Builds a Paging 3 source whose key carries a page number and the sorting value reached so far.
 * Each load sends the page, the load size and that value to the fetch function, which returns the
 * items and a last sorting value. Paging runs forward only. A refresh rebuilds its key from the
 * page nearest the anchor position.
 */
package ru.galnelio.osnova.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import ru.galnelio.osnova.paging.model.PagingInfo
import ru.galnelio.osnova.paging.model.PositionPagingKey
import ru.galnelio.osnova.paging.model.nextPage
import ru.galnelio.osnova.paging.model.previousPage

/**
 * Utility method to create a position based paging source.
 */
fun <Value : Any> positionBasedPagingSource(
    getPagingResult: suspend (page: Int, limit: Int, position: Double?) -> PagingInfo<Value>,
    startingKey: PositionPagingKey = PositionPagingKey(0)
): PagingSource<PositionPagingKey, Value> = object : PagingSource<PositionPagingKey, Value>() {

    override suspend fun load(params: LoadParams<PositionPagingKey>): LoadResult<PositionPagingKey, Value> {
        return try {
            val key = params.key ?: startingKey

            val result = getPagingResult(key.page, params.loadSize, key.currentSortingValue)

            LoadResult.Page(
                data = result.items,
                prevKey = null,
                nextKey = if (result.items.size < params.loadSize) {
                    // A short or empty page is treated as the end of the data.
                    null
                } else {
                    // The sorting value returned with this page goes into the next key.
                    key.nextPage(result.lastSortingValue)
                }
            )
        } catch (e: Exception) {
            // Fetch exceptions are handed to the pager as an error result rather than thrown.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<PositionPagingKey, Value>): PositionPagingKey? {
        return state.anchorPosition?.let { state.closestPageToPosition(it) }?.nextKey?.let { nextKey -> nextKey.previousPage() }
    }
}
