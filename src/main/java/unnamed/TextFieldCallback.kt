/*
 * Wraps a callback for a text field. Kind 0 forwards an incoming TextFieldValue only when it
 * differs from the stored one. Other kinds ignore the KeyboardActionScope and pass the stored
 * selection start.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldCallback(val callback: Function1<Any?, Any?>, val value: TextFieldValue, val kind: Int) : Function1<Any?, Any?> {
  /**
   * The arguments here are in swapped order (value, callback), and this constructor always uses
   * kind 0.
   */
  constructor(value: TextFieldValue, callback: Function1<Any?, Any?>) : this(callback, value, 0)

  override fun invoke(value: Any?): Any? {
    return when (kind) {
      0 -> {
        val newValue = value as TextFieldValue
        if (this.value != newValue) {
          callback.invoke(newValue)
        }

        Unit
      }
      1 -> {
        value as KeyboardActionScope
        callback.invoke(this.value.selection.start)
        Unit
      }
      else -> {
        value as KeyboardActionScope
        callback.invoke(this.value.selection.start)
        Unit
      }
    }
  }
}
