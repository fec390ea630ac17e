/*
 * Collects Boolean emissions and, ignoring each value, shows the deleted-message toast through the
 * fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.R

private class ToastCollector(
    private val fragment: MessengerChatFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.showToast(R.string.deleted_message)
    }
}
