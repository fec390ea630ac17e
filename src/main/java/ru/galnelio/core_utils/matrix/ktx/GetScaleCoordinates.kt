/*
 * Reads the horizontal scale factor from a Matrix's nine stored values.
 */
package ru.galnelio.core_utils.matrix.ktx

import android.graphics.Matrix

val Matrix.scaleX: Float
    get() {
        val values = FloatArray(9)
        getValues(values)
        return values[Matrix.MSCALE_X]
    }
