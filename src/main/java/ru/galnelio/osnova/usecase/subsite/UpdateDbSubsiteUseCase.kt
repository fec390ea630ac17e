/*
 * Refreshes one subsite's local record from the server: execute fetches it by id and, when a
 * result arrives, inserts it through SubsitesRepo with inApp set to true. A failed request just
 * skips the insert, so the call still completes.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.SubsiteV2
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UseCase

class UpdateDbSubsiteUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val subsitesRepo: SubsitesRepo,
    private val api: API
) : UseCase<UpdateDbSubsiteUseCase.Params, Unit>(coroutineDispatcher) {
    data class Params(
        val subsiteId: Int
    )

    override suspend fun execute(params: Params) {
        val fetchedSubsite = getSubsiteOrNull(params.subsiteId)
        if (fetchedSubsite != null) {
            subsitesRepo.insertSubsite(fetchedSubsite, inApp = true)
        }
    }

    /**
     * Any thrown error becomes null, just like a null result from the API.
     */
    private suspend fun getSubsiteOrNull(subsiteId: Int): SubsiteV2? {
        return try {
            api.methods.subsite(subsiteId).result
        } catch (e: Throwable) {
            null
        }
    }
}
