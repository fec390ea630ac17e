/*
 * Wraps the view model's topic-change click handler as a plain no-argument function.
 */
package ru.galnelio.feature_editor_ui.mvvm

internal class TopicClickAdapter(private val receiver: EditorViewModel) : () -> Unit {
    override fun invoke() = receiver.onChangeTopicClicked()
}
