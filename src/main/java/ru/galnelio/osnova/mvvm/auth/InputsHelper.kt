package ru.galnelio.osnova.mvvm.auth

import android.view.View
import android.widget.TextView

import ru.galnelio.osnova.R

object InputsHelper {
    fun bindTextAndDivider(
        text: String?,
        divider: View,
        textView: TextView,
    ) {
        val context = divider.context

        // Error text shows under the field and paints the divider errorColor; null or blank text
        // hides it.
        val hasError = !text.isNullOrBlank()

        divider.setBackgroundColor(
            context.getColor(
                if (hasError) {
                    R.color.errorColor
                } else {
                    R.color.divider
                }
            )
        )

        textView.text = text
        textView.visibility = if (hasError) View.VISIBLE else View.GONE
    }
}
