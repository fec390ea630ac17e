package ru.galnelio.osnova.usecase.gif.exceptions

/**
 * Favourite gifs were changed without a signed-in account.
 */
class FavoriteGifsAuthRequiredException : Exception()
