package ru.galnelio.osnova.util.markdown

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * Turns the app's light markup (bold, italic, links, mentions, hashtags…) into styled text. Tags
 * run in the order given: each rewrites its matches in the text the previous ones left, and the
 * spans of a SpanTag cover the rewritten part.
 */
class MarkdownTextParser private constructor(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    private var tags: Array<MarkdownTag> = emptyArray()

    fun setTags(tags: Array<MarkdownTag>) {
        this.tags = tags
    }

    fun parse(text: String): Builder = Builder(text, tags)

    class Builder internal constructor(private val text: String, private val tags: Array<MarkdownTag>) {

        fun build(): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text)
            tags.forEach { apply(builder, it) }
            return builder
        }

        private fun apply(builder: SpannableStringBuilder, tag: MarkdownTag) {
            val matcher = tag.getPattern().matcher(builder)
            var from = 0
            while (from <= builder.length && matcher.find(from)) {
                val start = matcher.start()
                val end = matcher.end()
                val matches = Array(matcher.groupCount() + 1) { matcher.group(it) }
                val replacement = expand(tag.getReplacement(), matches)
                builder.replace(start, end, replacement)
                if (tag is SpanTag) {
                    val whole = matches[0] ?: ""
                    val spans = tag.getSpanElements(whole, matches) ?: listOf(tag.getSpanElement(whole, matches))
                    spans.filterNotNull().forEach {
                        builder.setSpan(it, start, start + replacement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // An empty match would be found again at the same place.
                from = start + replacement.length + if (end == start) 1 else 0
                matcher.reset(builder)
            }
        }

        private fun expand(template: String, matches: Array<String?>): String {
            val out = StringBuilder()
            var i = 0
            while (i < template.length) {
                val c = template[i]
                if (c == '$' && i + 1 < template.length && template[i + 1].isDigit()) {
                    val group = template[i + 1].digitToInt()
                    out.append(matches.getOrNull(group) ?: "")
                    i += 2
                } else {
                    out.append(c)
                    i++
                }
            }
            return out.toString()
        }
    }

    companion object {
        @Volatile
        private var instance: MarkdownTextParser? = null

        fun create(context: Context): MarkdownTextParser = MarkdownTextParser(context)

        /**
         * The shared parser; its tags are whatever its users set last.
         */
        fun getInstance(context: Context): MarkdownTextParser =
            instance ?: synchronized(this) {
                instance ?: MarkdownTextParser(context).also { instance = it }
            }
    }
}
