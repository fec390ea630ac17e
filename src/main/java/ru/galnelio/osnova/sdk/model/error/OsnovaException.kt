package ru.galnelio.osnova.sdk.model.error

import ru.galnelio.osnova.sdk.model.OsnovaError

/**
 * A failed API request as the app reports it: the server's message and error, set after
 * construction; cause is the original failure.
 */
class OsnovaException(
    cause: Throwable
) : Exception(cause) {
    override var message: String? = null

    var error: OsnovaError? = null
}
