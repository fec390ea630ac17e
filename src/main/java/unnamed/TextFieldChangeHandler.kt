/*
 * A Compose text callback with three modes. Kinds 0 and 1 pass the new plain text to onChange, and
 * any other kind passes a BlockTextField built from ImmutableList.create() and both values.
 * onChange takes Any, so each receiver must handle the type its kind sends. Every mode stores
 * newValue in state afterwards.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField

/**
 * Хандлер, вызывающий [onChange] при изменении текста [TextFieldValue]
 * и сохраняющий новое значение в [state]
 */
class TextFieldChangeHandler(
  @JvmField val oldValue: TextFieldValue,
  @JvmField val newValue: TextFieldValue,
  @JvmField val onChange: (Any) -> Unit,
  @JvmField val state: MutableState<TextFieldValue>,
  @JvmField val `kind`: Int
) : Function1<TextFieldValue, Unit> {
  override fun invoke(textFieldValue: TextFieldValue) {
    when (`kind`) {
        0 -> {
        val oldText = this.oldValue.text
        // Only a change in text triggers onChange. Selection-only edits skip it but still update
        // state below.
        if (oldText != this.newValue.text) {
            val newText = this.newValue.text
            onChange(newText)
        }
        this.state.value = this.newValue
        }
        1 -> {
        val oldText = this.oldValue.text
        if (oldText != this.newValue.text) {
            val newText = this.newValue.text
            onChange(newText)
        }
        this.state.value = this.newValue
      }
        else -> {
        val oldText = this.oldValue.text
        if (oldText != this.newValue.text) {
            // The item list comes from ImmutableList.create() with no arguments rather than from
            // block info, which is unlike BlockTextChangeHandler.
            val textField = BlockTextField(ImmutableList.create(), this.oldValue, this.newValue)
            onChange(textField)
        }
        this.state.value = this.newValue
      }
    }
  }
}
