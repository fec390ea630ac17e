/*
 * Returns an entry from the local entry DAO. It asks the API only when forceRefresh is set or the
 * entry is not stored yet. A fetched entry is saved through insertEntries, and the DAO is then
 * read again. Any failure inside the fetch is caught by runCatching, so the method throws only
 * when the entry is still missing afterwards.
 */
package ru.galnelio.osnova.usecase.entry

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.UseCase

class EntryUseCase @Inject constructor(
  private val entriesRepo: EntriesRepo,
  dispatcher: CoroutineDispatcher,
  private val api: API
) : UseCase<EntryUseCase.Params, EntryPOJO>(dispatcher) {

  data class Params(val contentId: Int, val forceRefresh: Boolean)

  override suspend fun execute(params: Params): EntryPOJO {
    var pojo = entriesRepo.entryDao.getEntry(params.contentId)
    /**
     * With forceRefresh set, a cached entry is still returned after a failed refresh, because the
     * second read finds it.
     */
    if (!params.forceRefresh && pojo != null) {
      return pojo!!
    }
    updatePostFromApi(params.contentId)
    pojo = entriesRepo.entryDao.getEntry(params.contentId)
    if (pojo == null) {
      throw Exception("При запросе произошла ошибка")
    } else {
      return pojo!!
    }
  }

  private suspend fun updatePostFromApi(contentId: Int) = runCatching {
    val response = api.methodsV2.content(contentId)

    if (response.result != null) {
      entriesRepo.insertEntries(listOf(response.result!!), "")
    }
  }
}
