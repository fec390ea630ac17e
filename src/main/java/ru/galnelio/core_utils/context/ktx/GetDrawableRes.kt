package ru.galnelio.core_utils.context.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

@Suppress("DEPRECATION")
fun Context.getDrawableRes(id: Int): Drawable {
    // Falls back to the framework lookup when AppCompatResources.getDrawable returns null.
    return AppCompatResources.getDrawable(this, id) ?: resources.getDrawable(id)
}
