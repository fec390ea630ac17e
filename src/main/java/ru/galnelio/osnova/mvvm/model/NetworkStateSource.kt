/*
 * Maps a data-loader result to its network-state LiveData, so callers can pass it as a selector
 * function.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import ru.galnelio.osnova.mvvm.BaseViewModel

internal object NetworkStateSource : (SubsitesByTagModel.DataLoader.DataLoaderData) -> LiveData<BaseViewModel.NetworkState> {
    override fun invoke(it: SubsitesByTagModel.DataLoader.DataLoaderData) = it.networkState
}
