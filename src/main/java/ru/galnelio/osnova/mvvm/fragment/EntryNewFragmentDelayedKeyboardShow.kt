package ru.galnelio.osnova.mvvm.fragment

import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.delay
import ru.galnelio.core_utils.view.ktx.showKeyboard

/**
 * A null field still waits the full 150 ms and then shows nothing.
 */
internal suspend fun showKeyboardAfterDelay(text: TextInputEditText?) {
    // Short pause before the keyboard is shown for the field
    delay(150)
    text?.showKeyboard()
}
