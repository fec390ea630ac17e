package ru.galnelio.osnova.mvvm.preference.accountemail

import kotlinx.serialization.json.JsonBuilder

// Json configuration used to parse error bodies of failed HTTP responses
object OsnovaErrorJson : (JsonBuilder) -> Unit {
    /**
     * Applied when onEmailChange builds its parser for HTTP error bodies.
     */
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
        builder.isLenient = true
    }
}
