package ru.galnelio.osnova.provider

import androidx.compose.ui.text.AnnotatedString
import javax.inject.Inject
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata
import ru.galnelio.osnova.R

class EditorialNoteProvider @Inject constructor(
    private val textParser: TextParser,
    private val themeResourcesProvider: ThemeResourcesProvider
) {
    /**
     * Links take the primary colour of the theme chosen at call time, so the result follows the
     * current theme. HtmlLinksMetadata has no underline argument yet; its links are never
     * underlined.
     */
    fun createNote(text: String, underlined: Boolean): AnnotatedString {
        val metadata = HtmlLinksMetadata(
            themeResourcesProvider.getThemeColor(R.color.primary),
            24,
            true
        )

        return textParser.toAnnotatedString(text, metadata)
    }
}
