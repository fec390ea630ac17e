package ru.galnelio.osnova.util.markdown.prepareBehaviour

/**
 * How markup text is prepared before parsing; the replace behaviour is chosen per kind of text.
 */
interface MarkdownPrepareBehaviour {
    /**
     * Declares no members; implementing types only mark themselves with it.
     */
    interface ReplaceBehaviour
}
