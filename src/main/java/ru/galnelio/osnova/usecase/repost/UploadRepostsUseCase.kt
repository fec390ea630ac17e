/*
 * Fetches one page of a post's reposts from the API, caches it locally and returns the last item's
 * id as the next page cursor.
 */
package ru.galnelio.osnova.usecase.repost

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.UseCase

class UploadRepostsUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val api: API,
    private val entriesRepo: EntriesRepo
) : UseCase<UploadRepostsUseCase.Params, Int?>(coroutineDispatcher) {
    data class Params(val postId: Int, val lastId: Int?)

    override suspend fun execute(parameters: Params): Int? {
        /**
         * A null lastId means this is the first page, so the post's old cached reposts are
         * cleared.
         */
        val isLoadingFirstPage = parameters.lastId == null
        val response = api
            .methodsV2
            .contentReposts(
                parameters.postId,
                parameters.lastId
            )
            .result

        /**
         * A null result or null items list gives an empty list, and each item's data is cast to
         * EntryV2.
         */
        val entries = response
            ?.items
            ?.map { it.data as EntryV2 }
            .orEmpty()

        entriesRepo.withTransaction {
            if (isLoadingFirstPage) {
                entriesRepo.entryDao.clearReposts(parameters.postId)
            }
            entriesRepo.insertEntries(entries, "")
        }

        /**
         * An empty page returns null, and passing null back as lastId would load the first page
         * again.
         */
        return entries.lastOrNull()?.id
    }
}
