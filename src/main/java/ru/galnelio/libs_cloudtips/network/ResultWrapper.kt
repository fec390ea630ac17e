package ru.galnelio.libs_cloudtips.network

/**
 * Outcome of one API call: its value, an HTTP error with its code and body, or no connection.
 */
sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class GenericError(val code: Int? = null, val error: String? = null) : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
}
