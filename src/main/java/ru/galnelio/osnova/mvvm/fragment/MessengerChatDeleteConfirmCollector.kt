/*
 * Handles confirmFlow strings by building a Material alert dialog on the context of the dialogs
 * holder. Both click listeners share one DeleteMessageCallback, so confirming passes the emitted
 * string to viewModel.deleteMessage.
 */
package ru.galnelio.osnova.mvvm.fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.R
import unnamed.ChatConfirmDialogClickListener

/**
 * Shows a confirmation dialog for the emitted value
 */
internal class MessengerChatDeleteConfirmCollector(
    private val fragment: MessengerChatFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val dialogs = fragment.dialogs
        // With no dialogs holder, the value is dropped and nothing is shown.
        if (dialogs != null) {
            val callback = DeleteMessageCallback(
                fragment = fragment,
                text = value
            )
            val builder = MaterialAlertDialogBuilder(dialogs.context, R.style.App_MaterialAlertDialog)
            builder.b(2132018096)
            // The two listeners differ only in the index, 0 or 1, passed with the shared callback.
            builder.c(2132017232, ChatConfirmDialogClickListener(callback, 0))
                .d(2132017237, ChatConfirmDialogClickListener(callback, 1))
                .create()
                .show()
        }
    }
}
