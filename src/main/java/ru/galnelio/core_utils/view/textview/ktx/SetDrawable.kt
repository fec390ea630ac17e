/*
 * Puts a drawable resource at the text's start edge at its intrinsic size and clears the other
 * three compound drawables.
 */
package ru.galnelio.core_utils.view.textview.ktx

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.annotation.DrawableRes

@SuppressLint("WrongConstant")
fun TextView.setDrawableStart(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}
