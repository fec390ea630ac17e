/*
 * Composable entry point keyed by postId and versionId; the caller keeps selectedTopicId and hears
 * changes via onTopicSelected.
 */
package ru.galnelio.feature_editor_ui.di

import androidx.compose.runtime.Composable

interface EditorScreenStarter {
    @Composable
    fun showScreen(
        postId: Long,
        versionId: Long,
        selectedTopicId: Long?,
        onTopicSelected: (Long) -> Unit,
        onBackClick: () -> Unit,
        onSaveClick: () -> Unit,
        onCloseClick: () -> Unit,
    )
}
