package ru.galnelio.osnova.mvvm.auth

import ru.galnelio.osnova.sdk.model.auth.AuthData

/**
 * Wraps the AuthData of a successful authentication as a single value.
 */
class AuthSuccessResult(
    val authData: AuthData
)
