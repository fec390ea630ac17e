package ru.galnelio.osnova.loader

/**
 * The outcome of a LoaderRemote load: Success carries whether the end of the data was reached.
 */
sealed class LoaderResult {
    class Success(val success: Boolean) : LoaderResult()

    class Error(val throwable: Throwable) : LoaderResult()
}
