/*
 * Trims leading and trailing whitespace before passing each string downstream, so "  cat " becomes
 * "cat".
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.flow.FlowCollector

internal class SearchQueryMapCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value.trim())
    }
}
