package ru.galnelio.core_utils.text

/**
 * Wraps the string as it is, so resolve needs no resource lookup.
 */
fun createPlain(string: String) = Text.Plain(string)
