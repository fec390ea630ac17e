package ru.galnelio.osnova.util.markdown

import java.util.regex.Pattern

/**
 * One markup rule of MarkdownTextParser: each match of the pattern is replaced by the replacement,
 * in which $0 stands for the whole match and $1, $2… for its groups.
 */
interface MarkdownTag {
    fun getKey(): String

    fun getId(): Int

    fun getPattern(): Pattern

    fun getReplacement(): String
}
