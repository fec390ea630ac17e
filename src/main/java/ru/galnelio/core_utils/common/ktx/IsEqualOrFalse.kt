package ru.galnelio.core_utils.common.ktx

/**
 * True only when this value is present and equal to [other]; a null value is never equal.
 */
fun <T> T?.isEqualOrFalse(other: T?): Boolean = this != null && this == other
