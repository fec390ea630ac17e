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

        // Null or blank text hides the text view and paints the divider errorColor.
        val hasError = text.isNullOrBlank()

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
        textView.visibility = if (hasError) View.GONE else View.VISIBLE
    }
}
