package ru.galnelio.osnova.usecase.reaction.exception

/**
 * The chosen reaction is available only with a subscription the account does not have.
 */
class SubscriptionRequiredException : Exception()
