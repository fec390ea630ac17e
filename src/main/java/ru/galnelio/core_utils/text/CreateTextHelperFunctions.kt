/*
 * Shorthand factories for Text. Each one wraps its argument as either a Plain string or a Resource
 * id, and several names perform the same wrapping.
 */
package ru.galnelio.core_utils.text

import androidx.annotation.StringRes

/**
 * Unlike the other factories, this one's return type is inferred as Text.Plain, not Text.
 */
fun createPlain(string: String) = Text.Plain(string)

/**
 * Text from a string resource, looked up when it is resolved.
 */
fun createText(@StringRes resourceId: Int): Text = Text.Resource(resourceId)

fun createText(string: String): Text = Text.Plain(string)

fun createTextHelper(@StringRes resourceId: Int): Text = Text.Resource(resourceId)

fun createTextRes(@StringRes resourceId: Int): Text = Text.Resource(resourceId)

fun createTextFromRes(@StringRes resourceId: Int): Text = Text.Resource(resourceId)

fun textRes(@StringRes resourceId: Int): Text = Text.Resource(resourceId)

fun createTextFromString(string: String): Text = Text.Plain(string)

fun createPlainText(string: String): Text = Text.Plain(string)

fun textOf(string: String): Text = Text.Plain(string)
