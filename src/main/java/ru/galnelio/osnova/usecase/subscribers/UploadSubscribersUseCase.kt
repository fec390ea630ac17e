/*
 * Fetches one page of a subsite's subscribers or subscriptions and stores it in SubsitesRepo under
 * the caller's tag, returning a cursor for the next page. The caller feeds the previous Result
 * back in as requestParams. A null return means the page was empty.
 */
package ru.galnelio.osnova.usecase.subscribers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.mvvm.subsiteSubscribers.model.SubsiteSubscribersType
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UseCase

class UploadSubscribersUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val api: API,
    private val subsitesRepo: SubsitesRepo
) : UseCase<UploadSubscribersUseCase.Params, UploadSubscribersUseCase.Result?>(coroutineDispatcher) {
    override suspend fun execute(params: Params): Result? {
        val (lastId, sortingValue) = params.requestParams

        val response = when (params.type) {
            SubsiteSubscribersType.SUBSCRIBERS -> {
                api.methodsV2.subsiteSubscribers(params.subsiteId, lastId, sortingValue)
            }
            SubsiteSubscribersType.SUBSCRIPTIONS -> {
                api.methodsV2.subsiteSubscriptions(params.subsiteId, lastId, sortingValue)
            }
        }

        val result = response.result
        // A missing result counts as an empty page, so a first page still clears the stored list.
        val items = result?.items ?: emptyList()

        // Without a lastId this is the first page, so the stored list is replaced
        val isFirstPage = lastId == null
        // The clear and the insert run inside one transaction.
        subsitesRepo.withTransaction {
            if (isFirstPage) {
                subsitesRepo.clear(params.repoTag)
            }
            subsitesRepo.addSubsites(items, params.repoTag)
        }

        // Returns only after storing, so an empty first page still leaves the tag cleared.
        if (items.isEmpty()) return null

        val newLastId = result?.lastId
        val newSortingValue = result?.lastSortingValue
        return Result(newLastId, newSortingValue)
    }

    data class Params(
        val repoTag: String,
        val subsiteId: Int,
        val type: SubsiteSubscribersType,
        val requestParams: Result
    )

    /**
     * Also serves as the request cursor; the default nulls ask for the first page.
     */
    data class Result(
        val lastId: Long? = null,
        val sortingValue: Double? = null
    )
}
