package ru.galnelio.osnova.util.markdown.tags.models

import java.util.regex.Pattern

/**
 * Shared markup rules: the key, the pattern and its replacement. Bold is "**text**", an escaped
 * star ("\*") does not count.
 */
enum class MarkdownPatterns(val key: String, val pattern: Pattern, val replacement: String) {
    Bold("bold", Pattern.compile("(?<!\\\\)\\*\\*(\\X+?)(?<!\\\\)\\*\\*"), "$1")
}
