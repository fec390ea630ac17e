/*
 * Base for use cases that call the API. Subclasses implement execute, and callers use invoke,
 * which logs the class name, runs execute on the given dispatcher and wraps the outcome in Either.
 */
package ru.galnelio.osnova.usecase.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.exception.ExceptionMapperV3
import timber.log.Timber

abstract class ApiUseCase<P, R>(
    private val dispatcher: CoroutineDispatcher,
    private val exceptionMapper: ExceptionMapperV3
) {
    abstract suspend fun execute(params: P): R

    suspend operator fun invoke(params: P): Either<R> {
        Timber.i("UseCase")
        Timber.d(this::class.simpleName.toString())
        // Only Exception subtypes are caught. They are logged and passed through exceptionMapper,
        // so callers get a mapped failure instead of a throw.
        return try {
            withContext(dispatcher) {
                Either.Success(execute(params))
            }
        } catch (e: Exception) {
            Timber.d(e)
            Either.Failure(exceptionMapper.convert(e))
        }
    }
}
