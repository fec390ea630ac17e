/*
 * Debounces newComments by 500 ms, so a burst of values updates the layout once with the last one.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce

@FlowPreview
suspend fun EntryFragment.observeNewComments() = model.newComments
    .debounce(500)
    .collect(NewCommentsCollector(this))
