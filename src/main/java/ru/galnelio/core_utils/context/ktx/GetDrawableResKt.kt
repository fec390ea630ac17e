package ru.galnelio.core_utils.context.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

@Suppress("DEPRECATION")
fun Context.getDrawableRes(id: Int): Drawable {
    // Falls back to the framework lookup when AppCompatResources.a returns null.
    return AppCompatResources.a(id, this) ?: resources.getDrawable(id)
}
