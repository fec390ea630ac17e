package ru.galnelio.osnova.usecase.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import ru.galnelio.osnova.Either

abstract class FlowUseCase<P, R>(private val dispatcher: CoroutineDispatcher) {
    abstract fun execute(parameters: P): Flow<Either<R>>

    /**
     * flowOn moves execute and the catch onto dispatcher; an upstream error is emitted as one
     * final Failure.
     */
    operator fun invoke(params: P): Flow<Either<R>> {
        return execute(params)
            .catch { emit(Either.Failure(Exception(it))) }
            .flowOn(dispatcher)
    }
}
