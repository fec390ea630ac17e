/*
 * Unwraps an Either: its success value, or null on Failure.
 */
@file:JvmName("EitherKt")

package ru.galnelio.osnova

fun Either<*>.getSuccessValue(): Any? {
    return when (this) {
        is Either.Success -> value
        else -> null
    }
}
