package ru.galnelio.core_utils.color

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * A colour that views resolve with their context: a colour resource (or a theme attribute holding
 * one), or a colour int that is already resolved.
 */
sealed class Color {

    @ColorInt
    abstract fun getColor(context: Context): Int

    data class Resource(val id: Int) : Color() {
        override fun getColor(context: Context): Int {
            if (context.resources.getResourceTypeName(id) == "attr") {
                val value = TypedValue()
                context.theme.resolveAttribute(id, value, true)
                return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
            }
            return ContextCompat.getColor(context, id)
        }
    }

    data class Raw(@ColorInt val value: Int) : Color() {
        override fun getColor(context: Context): Int = value
    }
}
