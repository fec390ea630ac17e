package ru.galnelio.osnova.usecase.reaction.exception

/**
 * The server refused the reaction; message is its explanation.
 */
class UnableToUpdateException(message: String) : Exception(message)
