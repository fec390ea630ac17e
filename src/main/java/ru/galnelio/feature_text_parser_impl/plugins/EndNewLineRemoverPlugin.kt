package ru.galnelio.feature_text_parser_impl.plugins

import io.noties.markwon.AbstractMarkwonPlugin

/**
 * Удаляет BR теги, если они находятся в конце сообщения или поста
 */

class EndNewLineRemoverPlugin : AbstractMarkwonPlugin() {

    override fun processMarkdown(markdown: String): String {
        var text = markdown
        // Strips only one tag of each form, "<br>" first. "a<br><br>" becomes "a<br>", and
        // "a<br><br />" also ends as "a<br>".
        text = text.removeSuffix("<br>")
        text = text.removeSuffix("<br />")
        return text
    }

}
