package ru.galnelio.core_utils.types.string.ktx

/*
 * Appends a [text] to this [String]
 */

public inline fun String.append(text: String): String {
    // Returns a new String and leaves the receiver unchanged.
    return this + text
}
