/*
 * Runnable that shows the keyboard for its text field, doing nothing when the field is null.
 */
package ru.galnelio.osnova.view.fragment

import com.google.android.material.textfield.TextInputEditText
import ru.galnelio.osnova.ktx.showKeyboard

class ShowKeyboardRunnable(private val view: TextInputEditText?) : Runnable {
    override fun run() { view?.showKeyboard() }
}
