/*
 * An EditText subclass exposes the cursor offset and gives TextWatcher no-op defaults, so
 * implementers write only afterTextChanged. It also passes the Back key release to its own key
 * handling before the input method deals with it.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

open class OsnovaEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    val cursorPosition get() = selectionStart

    interface TextWatcher : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    }

    interface TextPasteListener

    final override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Dispatching the release here lets the view's key listeners see Back while the keyboard
        // is open. Returning false still leaves the event to the input method.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            dispatchKeyEvent(event)
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setTextPasteListener(it: TextPasteListener) {

    }
}
