/*
 * Toolbar item wrapping an edit text that reports each text change and search submission to
 * callbacks in Data, and lets callers set its text and focus later. It defaults to the middle
 * position, so SimpleToolbar stretches it between the side items.
 */
package ru.galnelio.core_common.view.toolbar.widgets

import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doOnTextChanged
import ru.galnelio.core_common.databinding.WidgetToolbarEdittextBinding
import ru.galnelio.core_utils.text.Text
import android.view.inputmethod.EditorInfo
import ru.galnelio.core_utils.view.ktx.hideKeyboard
import ru.galnelio.core_utils.view.ktx.showKeyboard

class ToolbarEditTextItem(
    val data: Data
) : ToolbarItem<WidgetToolbarEdittextBinding>(data) {

    data class Data(
        val hintText: Text.Resource,
        val onTextChanged: (String) -> Unit,
        val onActionSubmitted: () -> Unit,
        override val position: Position = Position.MIDDLE,
        val isEnabledDefault: Boolean = true
    ) : ToolbarData(position)

    override fun createView(inflater: LayoutInflater): View {
        val binding = WidgetToolbarEdittextBinding.inflate(inflater)
        binding.root.apply {
            id = data.id
            hint = data.hintText.resolve(inflater.context.resources)
            // A null text is reported as an empty string.
            doOnTextChanged { text, _, _, _ ->
                data.onTextChanged.invoke(text?.toString().orEmpty())
            }
            setOnEditorActionListener { _, actionId, _ ->
                // The search action submits the text; other actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    data.onActionSubmitted()
                    true
                } else false
            }
        }
        /**
         * The binding is stored so setText and setFocused can reach the view; before createView
         * runs they do nothing.
         */
        this.binding = binding
        return binding.root
    }

    fun setText(text: String) {
        // Setting text here also fires the doOnTextChanged callback registered in createView.
        binding?.root?.setText(text)
    }

    /**
     * Focus brings up the keyboard; losing it hides the keyboard.
     */
    fun setFocused(focused: Boolean) {
        val editText = binding?.root ?: return
        if (focused) {
            editText.requestFocus()
            editText.showKeyboard()
        } else {
            editText.clearFocus()
            editText.hideKeyboard()
        }
    }
}
