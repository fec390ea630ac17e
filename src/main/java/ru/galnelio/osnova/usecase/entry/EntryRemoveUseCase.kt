/*
 * Deletes an entry and then lowers its subsite's entry counter by one. If the subsite is the one
 * held by auth, the counter is changed on that in-memory subsite, which is then passed back to
 * activateSubsite. For any other subsite, the stored count is read from the DAO and written back
 * one lower.
 */
package ru.galnelio.osnova.usecase.entry

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.UseCase

class EntryRemoveUseCase @Inject constructor(
  private val entriesRepo: EntriesRepo,
  private val subsitesRepo: SubsitesRepo,
  private val auth: Auth,
  dispatcher: CoroutineDispatcher
) : UseCase<EntryRemoveUseCase.Params, Unit>(dispatcher) {

  data class Params(val entryId: Int, val subsiteId: Int)

  override suspend fun execute(params: Params) {
    entriesRepo.removeEntry(params.entryId)

    // уменьшить счётчик на 1
    if (params.subsiteId != 0) {
      // A subsiteId of 0 skips both counter updates. The cast throws if auth is not an AuthImpl.
      if ((auth as AuthImpl).isCurrentSubsite(params.subsiteId)) {
        auth.subsite?.let { subsite ->
          subsite.counters?.let {
            // A null count stays null; otherwise, for example, 5 becomes 4.
            it.entries = it.entries?.minus(1)
          }
          auth.activateSubsite(subsite)
        }
      } else {
        subsitesRepo.subsiteDao.apply {
          val count = entriesCount(params.subsiteId)
          updateEntriesCount(params.subsiteId, count - 1)
        }
      }
    }
  }
}
