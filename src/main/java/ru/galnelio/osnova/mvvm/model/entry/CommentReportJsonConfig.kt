/*
 * Configures Json to read loosely formatted input, skip unknown keys and coerce invalid values to
 * defaults.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.serialization.json.JsonBuilder

internal object CommentReportJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }
}
