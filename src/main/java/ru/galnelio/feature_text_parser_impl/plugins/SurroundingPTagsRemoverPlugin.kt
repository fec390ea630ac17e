package ru.galnelio.feature_text_parser_impl.plugins

import io.noties.markwon.AbstractMarkwonPlugin

/**
 * Удаляет окружающие теги P, находящиеся вокруг сообщения целиком
 */

class SurroundingPTagsRemoverPlugin : AbstractMarkwonPlugin() {

    /**
     * Removes one pair only, and only if the text both starts with <p> and ends with </p>.
     */
    override fun processMarkdown(markdown: String): String =
        markdown.removeSurrounding("<p>", "</p>")

}
