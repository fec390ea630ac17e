/*
 * Quiz editor button flags default to allowing more options and disabling save; Option describes
 * one option row.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz.model

data class EditQuizButtonsState(
    val canAddMoreOptions: Boolean = true,
    val isSaveButtonEnabled: Boolean = false
) {
    data class Option(
        val id: String,
        val text: String,
        val isRemovable: Boolean = true,
        val isRequestFocused: Boolean = false
    )
}
