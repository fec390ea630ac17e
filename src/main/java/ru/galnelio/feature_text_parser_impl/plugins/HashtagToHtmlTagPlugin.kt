package ru.galnelio.feature_text_parser_impl.plugins

import io.noties.markwon.AbstractMarkwonPlugin

import kotlin.text.Regex

import ru.galnelio.feature_text_parser_impl.settings.MarkwonPluginSettings

class HashtagToHtmlTagPlugin (
    private val settings: MarkwonPluginSettings,
) : AbstractMarkwonPlugin() {

    private val anchorRegex = Regex("<a(.*?)>(.*?)</a>")
    /**
     * The lookbehind skips "#" after "&", so numeric entities such as "&#39;" are not treated as
     * hashtags.
     */
    private val hashtagRegex = Regex("(?<!&)(#)(\\w+)")

    override fun processMarkdown(markdown: String): String {
        // Если настройка отключена, просто возвращаем изначальную строку
        if (!settings.enabled) return markdown

        val text = StringBuilder(markdown)

        // Поиск всех уже существующих ссылок
        val anchorMatches = anchorRegex.findAll(markdown).toList()

        // Поиск всех хэштегов
        val hashtagMatches = hashtagRegex.findAll(markdown).toList()
            .filter { match ->
                // Проверка, входит ли найденный хештег в уже существующую ссылку
                val anchorExists = anchorMatches.any { anchor ->
                    anchor.range.contains(match.range.first)
                }
                // Only the hashtag's first character is checked against anchor ranges taken from
                // the unmodified input.
                !anchorExists
            }
            .reversed()

        // Оборачиваем все найденные хэштеги в ссылку
        hashtagMatches.forEach { match ->
            val link = match.groups[2]?.value.orEmpty().let { hashtag ->
                "osnova://search-hashtag/$hashtag"
            }
            val tag = "<a href=\"hashtag:$link\">${match.value}</a>"
            // Matches are applied last to first, so earlier ranges, measured on the original
            // string, stay valid.
            text.replace(
                match.range.first,
                match.range.last + 1,
                tag,
            )
        }

        return text.toString()
    }

}
