/*
 * Serializable error payload that turns into a BasicResponse of any type T, copying succeed and
 * code and merging all error messages into one list.
 */
package ru.galnelio.libs_cloudtips.network

import kotlinx.serialization.Serializable

@Serializable
data class BasicError(
    val succeed: Boolean = false,
    val errors: List<String>? = listOf(),
    val validationErrors: ValidationErrors? = null,
    val code: Int = 0
) {
    private fun getErrorsList() : List<String> {
        val validationErrorList = validationErrors?.getErrors() ?: listOf()
        // Validation messages come first, then plain errors; a null validationErrors or errors
        // adds nothing instead of failing.
        return validationErrorList.plus(errors ?: listOf())
    }

    fun <T> toBasicResponse(): BasicResponse<T> {
        val response = BasicResponse<T>()
        response.succeed = succeed
        response.errors = getErrorsList()
        response.code = code
        return response
    }
}
