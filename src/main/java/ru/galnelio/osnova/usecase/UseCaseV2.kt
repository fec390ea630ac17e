/*
 * Runs a subclass's Result-returning execute on a dispatcher, IO by default, and logs any failure
 * it returns.
 */
package ru.galnelio.osnova.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class UseCaseV2<in P, R>(val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend operator fun invoke(
        input: P
    ): Result<R> = withContext(dispatcher) {
        // Only failures returned inside the Result are logged; anything execute throws instead
        // propagates to the caller.
        execute(input).onFailure(Timber::e)
    }

    abstract suspend fun execute(input: P): Result<R>

}
