/*
 * Sets the items manager's loading flag true only for runningState, otherwise false.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.mvvm.model.SubsiteEntriesModel.NetworkState

internal fun SubsiteEntriesModel.emitNetworkState(state: NetworkState) {
    internalItemsManager.setLoading(state == NetworkState.runningState)
}
