/*
 * Maps a data-loader result to its refresh-state LiveData, so the object can be passed wherever a
 * selector function is expected.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import ru.galnelio.osnova.mvvm.BaseViewModel

internal object ModelRefreshStateSource : (SubsitesByTagModel.DataLoader.DataLoaderData) -> LiveData<BaseViewModel.NetworkState> {
    override fun invoke(it: SubsitesByTagModel.DataLoader.DataLoaderData) = it.refreshState
}
