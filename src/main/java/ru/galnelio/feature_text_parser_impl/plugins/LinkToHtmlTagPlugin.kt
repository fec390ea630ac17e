package ru.galnelio.feature_text_parser_impl.plugins

import io.noties.markwon.AbstractMarkwonPlugin

import kotlin.text.Regex

/**
 * Wraps bare URLs in <a> tags. The pattern comes from the caller, and URLs starting inside an
 * existing <a>…</a> are left alone.
 */
class LinkToHtmlTagPlugin (
    private val urlRegex: Regex,
) : AbstractMarkwonPlugin() {

    private val anchorRegex = Regex("<a(.*?)>(.*?)</a>")

    override fun processMarkdown(markdown: String): String {
        val text = StringBuilder(markdown)

        // Поиск всех уже существующих ссылок
        val anchorMatches = anchorRegex.findAll(markdown).toList()

        // Поиск всех ссылок, ещё не обёрнутых в HTML тег
        val urlMatches = urlRegex.findAll(markdown).toList()
            .filter { match ->
                // Проверка, входит ли найденная ссылка в уже существующий тег
                anchorMatches.none { anchor ->
                    anchor.range.contains(match.range.first)
                }
            }
            .reversed()

        // Оборачиваем все найденные ссылки в тег <a>
        urlMatches.forEach { urlMatch ->
            val url = urlMatch.value
            // The matched URL is used verbatim as both the href and the link text.
            val anchor = "<a href=\"$url\">$url</a>"
            // Replaced from the end, so earlier ranges from the original string still line up.
            text.replace(
                urlMatch.range.first,
                urlMatch.range.last + 1,
                anchor,
            )
        }

        return text.toString()
    }

}
