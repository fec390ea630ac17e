/*
 * Base for a use case that maps a String input to Unit, with the given dispatcher passed on to
 * UseCase.
 */
package ru.galnelio.feature_badges_impl.usecase;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.osnova.usecase.UseCase;

public abstract class ChangeBadgeUseCase extends UseCase<String, Unit> {

    public ChangeBadgeUseCase(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
