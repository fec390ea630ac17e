package ru.galnelio.osnova.mvvm.model.entry

/**
 * What the entry screen's toolbar offers: the audio button, whether the post's audio file can be
 * played now, and the summary button.
 */
data class ToolbarState(
    val isAudioAvailable: Boolean,
    val isMusicFileAvailable: Boolean,
    val hasSummaryContent: Boolean,
)
