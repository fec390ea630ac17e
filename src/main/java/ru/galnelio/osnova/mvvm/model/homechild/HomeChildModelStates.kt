/*
 * Turns each batch of loader states into the model's pending-refresh flag, which can only be set
 * for the MY feed type.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.loader.LoaderState
import ru.galnelio.osnova.loader.LoaderStates
import ru.galnelio.osnova.sdk.enums.FeedType

internal suspend fun HomeChildModel.onStates(loaderStates: LoaderStates) {
    val refreshNetworkState = loaderStates.refreshNetworkState
    val isMyFeed = timelineSettings.feedType == FeedType.MY
    val isEmptyPageError = refreshNetworkState is LoaderState.Failed && refreshNetworkState.error is EmptyPageError

    // The flag is recomputed on every call, so a refresh with more pages and no empty-page failure
    // sets it back to false.
    hasPendingRefresh = isMyFeed && (refreshNetworkState.endOfPaginationReached || isEmptyPageError)
}
