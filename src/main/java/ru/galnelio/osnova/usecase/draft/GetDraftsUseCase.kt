package ru.galnelio.osnova.usecase.draft

import javax.inject.Inject
import ru.galnelio.osnova.mapper.EntryV2ToEntryPojoMiniMapper
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.sdk.model.result.OsnovaResult

class GetDraftsUseCase @Inject constructor(
    private val entryV2Mapper: EntryV2ToEntryPojoMiniMapper,
    private val api: API
) {

    /**
     * A null result gives an empty list; any other result type, or item data that isn't EntryV2,
     * throws on the cast.
     */
    private suspend fun drafts(offset: Int, limit: Int) = (api.methodsV2
        .getDrafts(offset, limit, false)
        .result as OsnovaResult.OsnovaItems?)
        ?.items
        ?.map { it.data as EntryV2 }
        .orEmpty()
        .map(entryV2Mapper::convert)

}
