/*
 * Shows each emitted in-app toast through the fragment, replacing its bottom margin with a value
 * the fragment computes when the toast is shown.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.notification.InAppToastView

private class EntryToastEventCollector(private val fragment: EntryFragment) : FlowCollector<InAppToastView.Data> {
    override suspend fun emit(value: InAppToastView.Data) {
        val toastData = value

        // copy keeps every other field of the emitted data unchanged.
        fragment.showInAppToast(toastData.copy(bottomMargin = fragment.createToastBottomMargin()))
    }
}
