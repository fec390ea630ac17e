/*
 * Reads a Matrix's horizontal and vertical translation by copying its nine values into a fresh
 * array on each access.
 */
package ru.galnelio.core_utils.matrix.ktx

import android.graphics.Matrix

val Matrix.translateX: Float
    get() {
        val values = FloatArray(9)
        getValues(values)
        return values[Matrix.MTRANS_X]
    }

val Matrix.translateY: Float
    get() {
        val values = FloatArray(9)
        getValues(values)
        return values[Matrix.MTRANS_Y]
    }
