/*
 * Composable that starts at topicId and reports the chosen id via onTopicSelected.
 */
package ru.galnelio.feature_editor_ui.di

import androidx.compose.runtime.Composable

interface TopicChooserScreenStarter {
    @Composable
    fun showScreen(
        topicId: Long,
        onBackClick: () -> Unit,
        onTopicSelected: (Long) -> Unit,
    )
}
