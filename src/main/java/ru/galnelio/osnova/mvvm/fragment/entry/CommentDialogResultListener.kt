/*
 * Reacts to a message dialog result: only an OK press while the model's comment state is
 * OnlySubscribers sends a subscribe request; the other listed states and CANCEL do nothing.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.osnova.common.dialogs.MessageDialog.PositiveButton
import ru.galnelio.osnova.mvvm.model.entry.EntryModel
import ru.galnelio.osnova.view.widget.comments.CommentCreateView.CommentState

private class CommentDialogResultListener(private val model: EntryModel) :
    (PositiveButton) -> Unit {
    override fun invoke(result: PositiveButton) {
        when (result) {
            // The comment state is read at the moment of the press, not when the dialog was
            // opened.
            PositiveButton.OK -> when (model.commentState.value) {
                CommentState.Available,
                is CommentState.OnlyWithDonation,
                is CommentState.Disabled,
                is CommentState.OnlyPlusUsers -> {
                }

                is CommentState.OnlySubscribers -> model.postTopListener.subscribe()
            }

            PositiveButton.CANCEL -> {}
        }
    }
}
