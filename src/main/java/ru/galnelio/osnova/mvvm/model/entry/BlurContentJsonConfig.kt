/*
 * Sets up a Json parser for error bodies that ignores unknown keys, accepts lenient syntax and
 * coerces invalid values to their defaults.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder

@OptIn(ExperimentalSerializationApi::class)
internal object BlurContentJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.coerceInputValues = true
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }
}
