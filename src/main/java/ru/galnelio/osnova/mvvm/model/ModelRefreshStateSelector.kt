/*
 * Function object selecting the refresh-state LiveData from loader data, usable wherever a plain
 * selector function is expected.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import ru.galnelio.osnova.mvvm.BaseViewModel

internal object ModelRefreshStateSelector : Function1<SearchModel.DataLoader.DataLoaderData, LiveData<BaseViewModel.NetworkState>> {
    override fun invoke(data: SearchModel.DataLoader.DataLoaderData) = data.refreshState
}
