/*
 * Turns <mention> tags into anchors with a "mention:" href built from the numeric user id.
 */
package ru.galnelio.feature_text_parser_impl.plugins

import io.noties.markwon.AbstractMarkwonPlugin

class MentionToHtmlTagPlugin : AbstractMarkwonPlugin() {

    // <mention id="..." nickname="...">Профиль пользователя</mention>
    private val mentionRegex =
        Regex("<mention\\s+id=\"(\\d+)\"(?:\\s+nickname=\"([^\"]*)\")?[^<>]*>([^<>]*)</mention>")

    override fun processMarkdown(markdown: String): String {
        return markdown.replace(mentionRegex) {
            val userId = it.groups[1]?.value.orEmpty()
            // The nickname attribute wins; if it is missing or empty, the inner text is used. For
            // example, id="5" with body "Bob" gives <a href="mention:5">Bob</a>.
            val nickname = it.groups[2]?.value.orEmpty().ifEmpty {
                it.groups[3]?.value.orEmpty()
            }

            "<a href=\"mention:$userId\">$nickname</a>"
        }
    }

}
