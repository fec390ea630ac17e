/*
 * Exception that carries one Code from a fixed set, plus an optional message and JSON data, and
 * whose cause is never null.
 */
package ru.galnelio.osnova.sdk.model.error

import kotlinx.serialization.json.JsonElement

class OsnovaExceptionV3 internal constructor(
    val code: Code,
    private val originalException: Throwable? = null
) : Exception() {
    /**
     * Each constant holds its numeric value in code.
     */
    enum class Code(val code: Int) {
        UNKNOWN_ERROR(-1),
        UNEXPECTED_ERROR(100),
        FROZEN_ACCOUNT(101),
        ACCESS_TOKEN_EXPIRED(102),
        EMAIL_ALREADY_EXISTS(103),
        INVALID_USERNAME_OR_PASSWORD(104),
        REFRESH_TOKEN_NOT_FOUND(105),
        REFRESH_TOKEN_EXPIRED(107),
        REGISTRATION_ATTEMPTS_LIMIT(108),
        SOCIAL_ACCOUNT_ALREADY_EXISTS(109),
        USER_NOT_FOUND(110),
        INVALID_EMAIL(111),
        INVALID_CHANGE_PASSWORD_TOKEN(112),
        INVALID_CONFIRM_EMAIL_TOKEN(113)
    }

    override var message: String? = null

    var data: JsonElement? = null

    /**
     * This is lazy, so the placeholder Exception is created only when cause is read and no
     * original exception was given.
     */
    private val _original by lazy { originalException ?: Exception() }

    /**
     * The getter delegates to _original through a property reference, so cause is never null.
     */
    override val cause: Throwable
        by ::_original
}
