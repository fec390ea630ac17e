/*
 * Click handler that hides the keyboard from the view given at construction, not the clicked view,
 * and then asks the fragment to leave the screen.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import ru.galnelio.core_utils.view.ktx.hideKeyboard

internal class EntryNewFragmentExitClickListener(private val view: View, private val fragment: EntryNewFragment) : (View) -> Unit {
    override fun invoke(view: View) = dismissKeyboardAndExit(view)

    private fun dismissKeyboardAndExit(view: View) {
        this.view.hideKeyboard()
        fragment.exitScreen()
    }
}
