/*
 * Older base for use cases. Its invoke logs the class name, runs execute on the given dispatcher
 * and wraps the returned value in Either.Success.
 */
package ru.galnelio.osnova.usecase.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.Either
import timber.log.Timber

@Deprecated("")
abstract class UseCase<P, R>(private val dispatcher: CoroutineDispatcher) {
    abstract suspend fun execute(params: P): R

    suspend operator fun invoke(params: P): Either<R> {
        Timber.d("Usecase: ${this::class.simpleName}")
        return try {
            withContext(dispatcher) {
                Either.Success(execute(params))
            }
        } catch (e: Exception) {
            // Unlike ApiUseCase, the caught exception is logged as an error and returned unmapped
            // in Either.Failure.
            Timber.e(e)
            Either.Failure(e)
        }
    }
}
