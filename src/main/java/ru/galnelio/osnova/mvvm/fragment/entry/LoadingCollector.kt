/*
 * Sets the comment create view's loading state from each emitted boolean, and needs a non-null
 * binding.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(private val fragment: EntryFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = fragment.binding!!.commentCreateView.setLoading(value)
}
