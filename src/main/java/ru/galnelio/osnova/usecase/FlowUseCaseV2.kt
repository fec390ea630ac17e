/*
 * Base for use cases that produce a flow of Result values. executeFlow logs each failed result
 * with Timber and runs the upstream flow on the injected dispatcher.
 */
package ru.galnelio.osnova.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

abstract class FlowUseCaseV2<in P, R>(
    private val dispatcher: CoroutineDispatcher
) {
    abstract fun execute(parameters: P): Flow<Result<R>>

    fun executeFlow(params: P): Flow<Result<R>> = execute(params)
        .onEach { result ->
            result.exceptionOrNull()?.let { Timber.e(it) }
        }
        .flowOn(dispatcher)
}
