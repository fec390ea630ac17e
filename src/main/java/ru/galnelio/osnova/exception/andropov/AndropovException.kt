package ru.galnelio.osnova.exception.andropov

/**
 * Base of the failures of media uploads; it has no cause.
 */
abstract class AndropovException(
    override val message: String? = null
) : Exception(message)
