/*
 * Exposes the subsites stored under a string key as a flow, wrapping each emitted list in
 * Either.Success; the return type allows no failure branch, so errors are not mapped into the
 * stream.
 */
package ru.galnelio.osnova.usecase.subscribers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.FlowUseCase

class GetSubscribersFlowUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val subsitesRepo: SubsitesRepo
) : FlowUseCase<String, List<SubsitePOJO>>(coroutineDispatcher) {
    override fun execute(parameters: String): Flow<Either.Success<List<SubsitePOJO>>> {
        // The parameter string is passed unchanged as the key to getSubsitesFlow, and each new
        // list from the DAO becomes one emission.
        return subsitesRepo.subsiteDao.getSubsitesFlow(parameters).map {
            Either.Success(it)
        }
    }
}
