/*
 * Shrinks a TextInputLayout's end icons: the view with id error_icon loses its padding and gets a
 * text size of zero, and the end icon image is resized to 20 by 20 through dpToPxSystemInt. Each
 * step is skipped when its view is absent.
 */
package ru.galnelio.osnova.ktx

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.R

fun TextInputLayout.resetEndIconStyle() {
    val errorIcon: TextView? = findViewById(R.id.error_icon)
    if (errorIcon != null) {
        with(errorIcon) {
            setPadding(0, 0, 0, 0)
            textSize = 0f
        }
    }

    val imageView: ImageView? = findViewById(R.id.text_input_end_icon)
    if (imageView != null) {
        val layoutParams = imageView.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = dpToPxSystemInt(20)
        layoutParams.height = dpToPxSystemInt(20)

        imageView.layoutParams = layoutParams
    }
}
