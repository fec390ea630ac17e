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
     * Links take the theme's primary colour at call time, so the result follows the current theme;
     * the size stays 24.
     */
    fun createNote(text: String, underlined: Boolean): AnnotatedString {
        val metadata = HtmlLinksMetadata(
            linkColor = themeResourcesProvider.getThemeColor(R.attr.osnova_primary_color),
            fontSize = 24,
            underlined = underlined
        )

        return textParser.toAnnotatedString(text, metadata)
    }
}
