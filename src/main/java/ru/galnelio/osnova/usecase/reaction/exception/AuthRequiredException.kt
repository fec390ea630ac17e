package ru.galnelio.osnova.usecase.reaction.exception

/**
 * A reaction was set without a signed-in account.
 */
class AuthRequiredException : Exception()
