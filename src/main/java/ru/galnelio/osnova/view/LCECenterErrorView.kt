/*
 * Centered error view that inflates its layout into itself when created and shows an error message
 * with a separate button text below it.
 */
package ru.galnelio.osnova.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible

import ru.galnelio.osnova.databinding.WidgetLceCenterErrorBinding

class LCECenterErrorView(
        context: Context,
        attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    val binding: WidgetLceCenterErrorBinding

    init {
        binding = WidgetLceCenterErrorBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }

    /**
     * Shows the message and, under it, the button text; tapping the button text runs
     * onButtonClick. A missing button text hides it.
     */
    fun setText(message: CharSequence?, buttonText: CharSequence?, onButtonClick: () -> Any?) {
        binding.errorMessage.text = message
        binding.textView.text = buttonText
        // isVisible false sets GONE, so an empty or null button text takes no space in the layout.
        binding.textView.isVisible = !buttonText.isNullOrEmpty()
        // Set on every call, even while the button text is hidden; each call replaces the previous
        // callback.
        binding.textView.setOnClickListener { onButtonClick() }
    }
}
