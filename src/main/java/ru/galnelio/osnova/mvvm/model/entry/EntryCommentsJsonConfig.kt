/*
 * Configures a kotlinx.serialization Json builder to skip unknown keys, accept lenient syntax and
 * coerce unfit values.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.serialization.json.JsonBuilder

object EntryCommentsJsonConfig: (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) = builder.run {
        this.coerceInputValues = true
        this.isLenient= true
        this.ignoreUnknownKeys = true
    }
}
