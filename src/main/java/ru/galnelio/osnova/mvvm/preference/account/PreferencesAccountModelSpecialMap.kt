package ru.galnelio.osnova.mvvm.preference.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one string per source result, in order; the user id is read at emit time.
 */
private class PreferencesAccountModelSpecialMap(
    private val source: Flow<Result<String?>>,
    private val model: PreferencesAccountModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { result ->
            // A failed result maps to an empty string, a missing value to "id" + the user id
            collector.emit(result.getOrDefault("") ?: ("id" + model.auth.userId))
        }
    }
}
