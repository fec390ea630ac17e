/*
 * Centered empty-state view that inflates its layout into itself when created. It shows one text
 * holding the message and, optionally, a tappable button label under it.
 */
package ru.galnelio.osnova.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.galnelio.osnova.databinding.WidgetLceCenterEmptyBinding

class LCECenterEmptyView(
        context: Context,
        attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    val binding: WidgetLceCenterEmptyBinding

    init {
        binding = WidgetLceCenterEmptyBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }

    /**
     * Shows the message; a button text shows under it, and the text becomes tappable and runs onButtonClick.
     */
    fun setText(message: CharSequence?, buttonText: CharSequence?, onButtonClick: () -> Any?) {
        // An empty button text is dropped, and the parts are joined with a blank line. For
        // example, "Nothing here" and "Refresh" give two paragraphs, while a null button text
        // leaves just the message.
        binding.messageText.text = listOfNotNull(message, buttonText?.takeIf { it.isNotEmpty() }).joinToString("\n\n")
        if (buttonText.isNullOrEmpty()) {
            // Clears a listener left by an earlier call, so the text is not tappable without a
            // button label.
            binding.messageText.setOnClickListener(null)
        } else {
            binding.messageText.setOnClickListener { onButtonClick() }
        }
    }
}
