/*
 * Represents the topic chooser as exactly one of Loading, Empty, Error or Ready, and only Ready
 * carries data, an immutable list of topic rows.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser.model

import ru.galnelio.core_common.compose.list.ImmutableList

sealed interface TopicChooserState {
    data object Loading: TopicChooserState
    data object Empty: TopicChooserState
    data object Error: TopicChooserState
    data class Ready(
        val items: ImmutableList<TopicUi>
    ): TopicChooserState
}
