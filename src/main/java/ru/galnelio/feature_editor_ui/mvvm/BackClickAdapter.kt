/*
 * Wraps the view model's back-click handler as a plain no-argument function.
 */
package ru.galnelio.feature_editor_ui.mvvm

internal class BackClickAdapter(private val receiver: EditorViewModel) : () -> Unit {
    override fun invoke() = receiver.onBackClicked()
}
