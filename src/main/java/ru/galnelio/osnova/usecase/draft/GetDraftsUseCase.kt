/*
 * Exposes the user's drafts as a paging source that requests pages from the API by offset and
 * limit and maps each entry to the mini database model.
 */
package ru.galnelio.osnova.usecase.draft

import androidx.paging.PagingSource
import javax.inject.Inject
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.mapper.EntryV2ToEntryPojoMiniMapper
import ru.galnelio.osnova.paging.offsetBasedPagingSource
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.sdk.model.result.OsnovaResult

class GetDraftsUseCase @Inject constructor(
    private val entryV2Mapper: EntryV2ToEntryPojoMiniMapper,
    private val api: API
) {

    /**
     * A new paging source of the user's drafts, page by page from offset 0.
     */
    operator fun invoke(): PagingSource<Int, EntryPojoMini> = offsetBasedPagingSource(::drafts)

    /**
     * A missing result or items list gives an empty page; each item's data is cast to EntryV2
     * before mapping.
     */
    private suspend fun drafts(offset: Int, limit: Int) = (api.methodsV2
        .getDrafts(offset, limit, false)
        .result as OsnovaResult.OsnovaItems?)
        ?.items
        ?.map { it.data as EntryV2 }
        .orEmpty()
        .map(entryV2Mapper::convert)

}
