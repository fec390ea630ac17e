/*
 * Shows each toastEvents item as an in-app toast, its bottom margin recomputed when it is shown.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.osnova.view.widget.notification.InAppToastView

private suspend fun EntryFragment.EntryToastEventsObserver() {
    model.toastEvents.collect { toast: InAppToastView.Data ->
        val toastData = toast.copy(bottomMargin = createToastBottomMargin())
        showInAppToast(toastData)
    }
}
