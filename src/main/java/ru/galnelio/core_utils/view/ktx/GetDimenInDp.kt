/*
 * Returns a dimension resource's number as written, with no unit conversion: 16dp yields 16f, not
 * a pixel count.
 */
package ru.galnelio.core_utils.view.ktx

import android.content.res.Resources
import android.util.TypedValue

fun Resources.getDimenInDp(dimenResId: Int): Float {
    val value = TypedValue()
    getValue(dimenResId, value, true)
    return TypedValue.complexToFloat(value.data)
}
