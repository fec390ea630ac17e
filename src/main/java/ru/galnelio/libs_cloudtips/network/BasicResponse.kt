package ru.galnelio.libs_cloudtips.network

import kotlinx.serialization.Serializable

/**
 * Envelope of every CloudTips answer: whether the call succeeded, its errors and code, and the
 * data it carries.
 */
@Serializable
class BasicResponse<T>(
    var succeed: Boolean = false,
    var errors: List<String>? = null,
    var code: Int = 0,
    var data: T? = null
)
