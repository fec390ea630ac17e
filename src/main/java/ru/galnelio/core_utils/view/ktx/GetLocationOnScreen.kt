/*
 * Returns the view's top-left screen position in pixels as a Point.
 */
package ru.galnelio.core_utils.view.ktx

import android.graphics.Point
import android.view.View

fun View.getLocationOnScreen(): Point = IntArray(2)
    .also(this::getLocationOnScreen)
    .let { Point(it[0], it[1]) }
