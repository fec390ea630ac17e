package ru.galnelio.core_common.extentions

// The unboxing of NullablePrimitiveTypes.kt, taking the value as an argument.

fun longOrZero(value: Long?): Long = value ?: 0L

fun doubleOrZero(value: Double?): Double = value ?: 0.0
