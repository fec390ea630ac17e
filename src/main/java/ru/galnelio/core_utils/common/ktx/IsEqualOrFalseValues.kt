package ru.galnelio.core_utils.common.ktx

// The comparison of IsEqualOrFalse.kt, taking both values as arguments.

fun <T> isEqualOrFalse(value: T?, other: T?): Boolean = value.isEqualOrFalse(other)
