package ru.galnelio.core_utils.types.typedarray.ktx

import android.content.res.TypedArray

/**
 * Returns the Boolean associated with the given [index] or the provided [defValue] if the index is not defined
 */
public fun TypedArray.getBooleanOrDefault(index: Int, defValue: Boolean): Boolean =
    try {
        // Catching Exception makes any failure, such as an attribute of an unconvertible type,
        // return defValue.
        getBoolean(index, defValue)
    } catch (e: Exception) {
        defValue
    }

/**
 * Returns the Float associated with the given [index] or the provided [defValue] if the index is not defined
 */
public fun TypedArray.getDimensionOrDefault(index: Int, defValue: Float): Float =
    try {
        // Result is in pixels, scaled by the display metrics.
        getDimension(index, defValue)
    } catch (e: Exception) {
        defValue
    }

/**
 * Returns the Int associated with the given [index] or the provided [defValue] if the index is not defined
 */
public fun TypedArray.getIntOrDefault(index: Int, defValue: Int): Int =
    try {
        getInt(index, defValue)
    } catch (e: Exception) {
        defValue
    }

/**
 * Returns the resource Id associated with the given [index] or the provided [defValue] if the index is not defined
 */
public fun TypedArray.getResourceIdOrDefault(index: Int, defValue: Int): Int =
    try {
        // Also defValue when the attribute is not a resource reference.
        getResourceId(index, defValue)
    } catch (e: Exception) {
        defValue
    }

/**
 * Returns the Float associated with the given [index] or the provided [defValue] if the index is not defined
 */
public fun TypedArray.getFloatOrDefault(index: Int, defValue: Float): Float =
    try {
        getFloat(index, defValue)
    } catch (e: Exception) {
        defValue
    }
