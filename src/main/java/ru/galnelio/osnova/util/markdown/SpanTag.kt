package ru.galnelio.osnova.util.markdown

/**
 * A markup rule whose replaced text is also styled: the spans it gives are set over the
 * replacement. matches holds the whole match first, then its groups.
 */
abstract class SpanTag : MarkdownTag {
    abstract fun getSpanElement(s: String, matches: Array<String?>): Any?

    /**
     * Several spans for one match; null means the single span of getSpanElement is used.
     */
    open fun getSpanElements(s: String, matches: Array<String?>): MutableList<Any?>? = null
}
