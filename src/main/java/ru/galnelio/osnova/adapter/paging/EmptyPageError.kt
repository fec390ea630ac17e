package ru.galnelio.osnova.adapter.paging

/**
 * A page loaded without error but with nothing in it. Loaders treat it as the end of the list, and
 * screens show their empty state for it instead of the error state.
 */
class EmptyPageError : Exception()
