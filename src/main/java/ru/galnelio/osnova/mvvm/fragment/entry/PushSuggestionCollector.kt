/*
 * On a true signal, empties and unfocuses the comment field, then asks the push suggestion api
 * about a comment-type dialog.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_push_dialog.PushSuggestionType

internal class PushSuggestionCollector(private val fragment: EntryFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // False values are ignored and leave the field untouched.
        if (!value) return

        with (fragment.binding!!.commentCreateView.binding.widgetBinding.commentInputBinding) {
            commentField.setText("")
            commentField.clearFocus()
        }

        // The parent fragment manager is passed along to host any dialog that is shown.
        val pushSuggestionApi = fragment.pushSuggestionApi
        val fragmentManager = fragment.parentFragmentManager
        pushSuggestionApi.showDialogIfNeeded(fragmentManager, PushSuggestionType.COMMENT)
    }
}
