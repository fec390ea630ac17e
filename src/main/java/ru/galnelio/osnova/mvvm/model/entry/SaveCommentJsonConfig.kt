/*
 * Sets the same three options as RequestEntryJsonConfig: unknown keys ignored, lenient syntax,
 * unsuitable values coerced to defaults.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.serialization.json.JsonBuilder

object SaveCommentJsonConfig : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        builder.coerceInputValues = true
    }
}
