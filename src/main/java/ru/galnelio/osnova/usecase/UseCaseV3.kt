/*
 * Runs a subclass's plain execute on a dispatcher, IO by default, catching any throwable as a
 * logged failed Result instead of throwing it.
 */
package ru.galnelio.osnova.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class UseCaseV3<in P, out R>(val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend operator fun invoke(
        input: P
    ) = runCatching { withContext(dispatcher) { execute(input) } }.onFailure(Timber::e)

    abstract suspend fun execute(input: P): R
}
