/*
 * A result holding either a success value or a failure exception, with a readable toString for
 * each case.
 */
package ru.galnelio.osnova

sealed class Either<out R> {
    data class Success<out T>(val value: T) : Either<T>()
    data class Failure(val exception: Exception) : Either<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$value]"
            is Failure -> "Failure[exception=$exception]"
        }
    }

    companion object
}
