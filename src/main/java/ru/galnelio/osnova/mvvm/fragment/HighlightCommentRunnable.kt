/*
 * When run, asks the fragment to highlight the comment at a fixed list position, so the highlight
 * can be posted to run later.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment

class HighlightCommentRunnable(
    private val fragment: EntryFragment,
    private val position: Int
) : Runnable {

    override fun run() = fragment.highlightCommentOf(position)
}
