/*
 * Wraps a downstream collector and rewrites each new-entries count before forwarding it, reading
 * login state and timeline configuration from the model at every emit.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import kotlinx.coroutines.flow.FlowCollector

/**
 * Calculate "new entries" counter.
 */
internal class NewEntriesCountCollector(
    private val nextCollector: FlowCollector<Int>,
    private val model: HomeChildModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        nextCollector.emit(when {
            // Zero and negative counts always pass through unchanged.
            value <= 0 -> value
            // Example: a count of 3 for a logged-in user with the API checker type is forwarded as
            // Int.MAX_VALUE; any other positive count passes through unchanged.
            model.auth.isLoggedIn() && model.timelineState.timeline.configuration.checkerType == NewEntriesCheckerType.API ->
                Int.MAX_VALUE
            else -> value
        })
    }
}
