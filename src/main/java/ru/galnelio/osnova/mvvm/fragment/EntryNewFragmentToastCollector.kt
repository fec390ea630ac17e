/*
 * Shows each emitted toast description as an in-app toast on the fragment. Toasts are handled one
 * at a time, in the order the flow sends them.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal class EntryNewFragmentToastCollector(private val fragment: EntryNewFragment) : FlowCollector<InAppToastView.Data> {
    override suspend fun emit(value: InAppToastView.Data) = collectToast(value)

    private fun collectToast(data: InAppToastView.Data) = fragment.showInAppToast(data)
}
