package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.mvvm.BaseViewModel

internal fun CoroutineScope.setupObservers(model: SubsiteCommentsModel) {
    // Loading shows only while the network state is the running one.
    launch {
        model.networkStateFlow.collect {
            model.itemsManager.setLoading(it == BaseViewModel.NetworkState.getRunningState())
        }
    }
    // A separate launch, so the collect above cannot hold back the secondary observer.
    launch { SubsiteLoadingAction(model)() }
}
