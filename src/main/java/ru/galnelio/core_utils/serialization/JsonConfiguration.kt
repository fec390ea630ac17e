package ru.galnelio.core_utils.serialization

import kotlinx.serialization.json.Json

/**
 * The app's one JSON setup (the database, the API and the converters share it): answers may carry
 * keys the models don't know, loosely quoted values and nulls where a field has a default.
 */
val jsonConfiguration = Json {
    isLenient = true
    ignoreUnknownKeys = true
    coerceInputValues = true
}
