/*
 * Downloads the current account's ignored subsites from the API, replaces the locally stored copy
 * of that list with them, and returns the downloaded list.
 */
package ru.galnelio.osnova.usecase.blacklist

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.SubsiteV2
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.UseCase

class IgnoredSubsitesUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val subsitesRepo: SubsitesRepo,
    private val auth: Auth,
    private val api: API,
) : UseCase<Unit, List<SubsiteV2>>(dispatcher) {
    override suspend fun execute(parameters: Unit): List<SubsiteV2> {
        return refreshIgnoredSubsites()
    }

    private suspend fun refreshIgnoredSubsites(): List<SubsiteV2> {
        // A null result becomes an empty list, so the stored list is cleared and nothing is added.
        val result = api.getMethodsV2().ignoresSubsites().result ?: listOf()

        // The injected Auth must be an AuthImpl or this cast throws; with no subsite id the key
        // becomes subsites-muted-0.
        val subsiteId = (auth as AuthImpl).subsiteId ?: 0
        val listName = "subsites-muted-${subsiteId}"

        subsitesRepo.withTransaction {
            subsitesRepo.clear(listName)
            subsitesRepo.addSubsites(result, listName)
        }

        return result
    }
}
