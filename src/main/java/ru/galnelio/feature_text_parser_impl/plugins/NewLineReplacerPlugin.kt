/*
 * Converts every newline into a <br> tag, so line breaks survive as HTML.
 */
package ru.galnelio.feature_text_parser_impl.plugins

import io.noties.markwon.AbstractMarkwonPlugin

class NewLineReplacerPlugin : AbstractMarkwonPlugin() {

    override fun processMarkdown(markdown: String): String =
        markdown.replace("\n", "<br>")

}
