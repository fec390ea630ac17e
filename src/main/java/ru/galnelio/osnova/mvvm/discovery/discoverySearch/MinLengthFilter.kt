package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.flow.FlowCollector

/**
 * For example, "ab" is dropped and "abc" reaches downstream.
 */
class MinLengthFilter constructor(private val downstream: FlowCollector<String>) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Only queries of at least three characters are passed on
        if (value.length >= 3) {
            downstream.emit(value)
        }
    }
}
