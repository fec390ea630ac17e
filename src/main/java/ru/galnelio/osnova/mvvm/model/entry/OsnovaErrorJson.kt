/*
 * Configures a Json instance to read error payloads loosely: lenient syntax, unknown keys ignored,
 * and invalid values coerced to defaults where possible.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.serialization.json.JsonBuilder

object OsnovaErrorJson : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.run {
            isLenient = true
            coerceInputValues = true
            ignoreUnknownKeys = true
        }
    }
}
