/*
 * Forwards each toast data value from the view model's flow to the fragment's showInAppToast, null
 * values included, without checking whether the fragment is attached.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.notification.InAppToastView

class SearchFragmentToastCollector(private val fragment: SearchFragment) : FlowCollector<InAppToastView.Data?> {
    override suspend fun emit(value: InAppToastView.Data?) {
        showToast(value)
    }

    private fun showToast(data: InAppToastView.Data?) {
        fragment.showInAppToast(data)
    }
}
