/*
 * Reads one subsite from the local database by its integer id, with no network call.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UseCase

class GetCachedSubsiteUseCase @Inject constructor(
  dispatcher: CoroutineDispatcher,
  private val subsitesRepo: SubsitesRepo
) : UseCase<Int, DBSubsite?>(dispatcher) {
  override suspend fun execute(params: Int): DBSubsite? {
    // The DAO result is returned as is, so callers must handle null.
    return subsitesRepo.subsiteDao.get(params)
  }
}
