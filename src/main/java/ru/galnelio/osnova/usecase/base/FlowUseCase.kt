package ru.galnelio.osnova.usecase.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import ru.galnelio.osnova.Either

abstract class FlowUseCase<P, R>(private val dispatcher: CoroutineDispatcher) {
    abstract fun createFlow(params: P): Flow<Either<R>>

    /**
     * flowOn moves createFlow and the catch onto dispatcher; an upstream error is emitted as one
     * final Failure.
     */
    operator fun invoke(params: P): Flow<Either<R>> {
        return createFlow(params)
            .catch { emit(Either.Failure(Exception(it))) }
            .flowOn(dispatcher)
    }
}
