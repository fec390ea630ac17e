/*
 * Shows and hides the soft keyboard for a view through the system InputMethodManager.
 */
package com.yandex.pay.core.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Class related to keyboard fun
 * */
object Keyboard {
    private fun getInputMethodManager(view: View): InputMethodManager {
        return view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private fun showSoftInputNow(view: View) {
        val inputMethodManager = getInputMethodManager(view)
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = getInputMethodManager(view)

        // Flag 0 hides the keyboard without conditions, and the view only supplies its window
        // token.
        inputMethodManager.hideSoftInputFromWindow(
                view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Posting runs the request later on the UI thread, which gives the view time to be
        // attached and focused first.
        view.post { showSoftInputNow(view) }
    }
}
