/*
 * Builds a Paging 3 source keyed by an integer offset. Each load fetches loadSize items starting
 * at the key's offset, or at startingOffset on the first load. No previous key is made.
 */
package ru.galnelio.osnova.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Utility method to create an offset based paging source.
 */
fun <Value : Any> offsetBasedPagingSource(
    getPagingResult: suspend (offset: Int, limit: Int) -> List<Value>,
    startingOffset: Int = 0
): PagingSource<Int, Value> = object : PagingSource<Int, Value>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        return try {
            val offset = params.key ?: startingOffset

            val result = getPagingResult(offset, params.loadSize)

            LoadResult.Page(
                data = result,
                prevKey = null,
                nextKey = if (result.size < params.loadSize) {
                    null
                } else {
                    // For example, offset 20 with loadSize 10 gives the next key 30.
                    offset + params.loadSize
                }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        // Null makes a refresh start again from startingOffset.
        return null
    }
}
