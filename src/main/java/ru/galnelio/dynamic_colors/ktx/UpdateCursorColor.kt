/*
 * Tints text cursors with the accent_primary colour, reapplied through updateByDynamicResources,
 * both for a plain TextView and for the edit text inside a TextInputLayout.
 */
package ru.galnelio.dynamic_colors.ktx

import android.os.Build
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import ru.galnelio.core_utils.context.ktx.getDrawableRes
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.R
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

fun TextView.updateTextViewCursorColor(resources: DynamicResources<ColorResources, ColorResources.Variants>) {
    runCatching {
        // Below Android Q the textCursorDrawable property is not available, so throwing here lets
        // runCatching skip the whole update silently.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) throw Exception()
        // The drawable is loaded once, outside the update block, so any later run of the block
        // retints and reassigns this same instance.
        val cursorDrawable = context.getDrawableRes(R.drawable.shape_cursor_m)
        updateByDynamicResources(resources) {
            cursorDrawable.apply {
                alpha = 255
                setTint(it.context.getColor(R.color.accent_primary))
            }.let {
                textCursorDrawable = it
            }
        }
    }
}

fun TextInputLayout.updateInputLayoutCursorColor(resources: DynamicResources<ColorResources, ColorResources.Variants>) {
    runCatching {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) throw Exception()
        updateByDynamicResources(resources) {
            val color = it.context.getColor(R.color.accent_primary)
            // Nothing happens when the layout has no edit text or the edit text has no cursor
            // drawable.
            editText?.textCursorDrawable?.run {
                alpha = 255
                setTint(color)
            }
        }
    }
}
