package ru.galnelio.feature_editor_ui.mvvm

// Failures are swallowed; the outcome is not used.
internal suspend fun EditorViewModel.refreshTopics() {
    runCatching { topicRepository.refresh() }
}
