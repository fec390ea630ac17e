package ru.galnelio.osnova.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Base use case which runs [execute] on the given [dispatcher].
 *
 * @param <P> type of input parameter.
 *
 */
abstract class UseCase<in P, out R>(val dispatcher: CoroutineDispatcher) {

    /**
     * Main execution which performs asynchronous task and allows to call sequential parametrized invokations.
     * It provides state of execution. On case of failure - exception will be available from [Either]
     */
    suspend operator fun invoke(input: P) = try {
        // Every Exception, CancellationException included, becomes a logged Failure. Throwables
        // that are not Exceptions, such as Errors, propagate to the caller.
        Either.Success(withContext(dispatcher) { execute(input) })
    } catch (e: Exception) {
        Timber.e(e)
        Either.Failure(e)
    }

    abstract suspend fun execute(input: P): R
}
