/*
 * Looks up a subsite's sub type in the local database. The id arrives as a Long, but the DAO takes
 * an Int.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UseCase

class GetSubsiteTypeUseCase @Inject constructor(
  coroutineDispatcher: CoroutineDispatcher,
  private val subsitesRepo: SubsitesRepo
) : UseCase<GetSubsiteTypeUseCase.Params, DBSubsite.SubsiteSubType?>(coroutineDispatcher) {

  override suspend fun execute(
    params: Params
  ): DBSubsite.SubsiteSubType? {
    // toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE would be looked up under a
    // different value.
    return subsitesRepo.subsiteDao.getSubsiteType(params.subsiteId.toInt())
  }

  data class Params(
    val subsiteId: Long
  )
}
