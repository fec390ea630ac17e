/*
 * Wraps an outcome as a Success holding an untyped value or a Failure holding an exception.
 */
package ru.galnelio.osnova.usecase

sealed class Either<R> {

    data class Success<T>(val value: Any?) : Either<T>()

    data class Failure(val exception: Exception) : Either<Nothing>()

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$value]"
        is Failure -> "Failure[exception=$exception]"
    }

    companion object
}

/**
 * Returns null both for a Failure and for a Success that holds null.
 */
val Either<*>.valueOrNull: Any?
    get() = (this as? Either.Success<*>)?.value
