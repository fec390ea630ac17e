/*
 * A Compose text callback builds a BlockTextField from info.items and both values, and passes it
 * to onChange only when the text itself differs. It then stores newValue in state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo

/**
 * Хандлер, вызывающий [onChange] при изменении текста [TextFieldValue]
 * и сохраняющий новое значение в [state]
 */
class BlockTextChangeHandler(
  @JvmField val oldValue: TextFieldValue,
  @JvmField val newValue: TextFieldValue,
  @JvmField val onChange: (BlockTextField) -> Unit,
  @JvmField val info: EditorBlockTextInfo,
  @JvmField val state: MutableState<TextFieldValue>,
  @JvmField val `kind`: Int
) : Function1<TextFieldValue, Unit> {
  override fun invoke(textFieldValue: TextFieldValue) {
    when (`kind`) {
        0 -> {
        val oldText = this.oldValue.text
        // Only the text strings are compared. A cursor or selection change with the same text
        // skips onChange.
        if (oldText != this.newValue.text) {
            val textField = BlockTextField(this.info.items, this.oldValue, this.newValue)
            this.onChange(textField)
        }
        // This write runs on every call, even when onChange was skipped, so selection-only edits
        // still reach state.
        this.state.value = this.newValue
        }
        else -> {
        val oldText = this.oldValue.text
        if (oldText != this.newValue.text) {
            val textField = BlockTextField(this.info.items, this.oldValue, this.newValue)
            this.onChange(textField)
        }
        this.state.value = this.newValue
      }
    }
  }
}
