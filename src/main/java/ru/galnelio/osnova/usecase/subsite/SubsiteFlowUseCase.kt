/*
 * Exposes a Flow of one subsite backed by the database, emitting again each time the DAO flow
 * emits.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.FlowUseCase

class SubsiteFlowUseCase @Inject constructor(
  coroutineDispatcher: CoroutineDispatcher,
  private val subsitesRepo: SubsitesRepo
) : FlowUseCase<Int, DBSubsite>(coroutineDispatcher) {
  override fun execute(params: Int): Flow<Either.Success<DBSubsite>> {
    // Every emission is wrapped as Either.Success. This map never produces a failure, so any error
    // comes from the upstream DAO flow.
    return subsitesRepo.subsiteDao.subsitePriorityWithTypeFlow(params).map { subsite ->
      Either.Success(subsite)
    }
  }
}
