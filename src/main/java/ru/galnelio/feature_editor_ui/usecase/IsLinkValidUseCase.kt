package ru.galnelio.feature_editor_ui.usecase

import javax.inject.Inject

import kotlin.text.Regex

/**
 * Holds the injected link pattern as a public property.
 */
class IsLinkValidUseCase @Inject constructor(
    val linkRegex: Regex,
) {
    /**
     * True when the whole text is one link.
     */
    operator fun invoke(text: String): Boolean = linkRegex.matches(text.trim())
}
