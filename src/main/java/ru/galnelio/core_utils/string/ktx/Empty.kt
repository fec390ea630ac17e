/*
 * Adds a String.empty property on the String companion that returns an empty literal.
 */
package ru.galnelio.core_utils.string.ktx

public val String.Companion.empty: String get() = ""
