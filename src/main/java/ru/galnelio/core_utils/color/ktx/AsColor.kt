/*
 * Wraps a raw ARGB color int in a Color.Raw value.
 */
package ru.galnelio.core_utils.color.ktx

import androidx.annotation.ColorInt
import ru.galnelio.core_utils.color.Color

fun @receiver:ColorInt Int.asColor(): Color.Raw = Color.Raw(this)
