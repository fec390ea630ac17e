/*
 * Every extension wraps its receiver unchanged: Int receivers, taken as string resource ids, give
 * Text.Resource and String receivers give Text.Plain, so forms on one receiver type differ only in
 * name.
 */
package ru.galnelio.core_utils.text

import androidx.annotation.StringRes

// The helpers of CreateTextHelperFunctions.kt as extensions of the resource id or the string.

fun @receiver:StringRes Int.createText(): Text = Text.Resource(this)

fun @receiver:StringRes Int.createTextHelper(): Text = Text.Resource(this)

fun @receiver:StringRes Int.createTextFromResource(): Text = Text.Resource(this)

fun @receiver:StringRes Int.toResourceText(): Text = Text.Resource(this)

fun @receiver:StringRes Int.toTextItem(): Text = Text.Resource(this)

fun @receiver:StringRes Int.toText(): Text = Text.Resource(this)

fun String.createText(): Text = Text.Plain(this)

fun String.createTextFromString(): Text = Text.Plain(this)

fun String.toText(): Text = Text.Plain(this)

fun String.asText(): Text = Text.Plain(this)
