/*
 * Relays each networkStateFlowStatic value to emitNetworkState, suspending for as long as
 * collection runs.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun SubsiteEntriesModel.collectNetworkState() {
    networkStateFlowStatic.collect { state ->
        emitNetworkState(state)
    }
}
