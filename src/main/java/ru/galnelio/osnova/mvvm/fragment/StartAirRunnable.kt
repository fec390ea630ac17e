/*
 * When run, starts the page's Air script in the given web view and then marks new comments as
 * visible on the fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.view.widget.CustomWebView

class StartAirRunnable(
    private val view: CustomWebView,
    private val fragment: EntryFragment
) : Runnable {

    override fun run() {
        view.runJavascript("Air.start()")
        fragment.newCommentsVisible = true
    }
}
