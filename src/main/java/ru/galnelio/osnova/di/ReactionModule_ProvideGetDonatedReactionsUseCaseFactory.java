/*
 * Builds the GetDonatedReactionsUseCase from a ReactionRepository using the ReactionModule passed
 * in as module, and returns the result after Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.domain_reaction.ReactionRepository;
import ru.galnelio.domain_reaction.usecase.GetDonatedReactionsUseCase;

public final class ReactionModule_ProvideGetDonatedReactionsUseCaseFactory implements Provider {

    public static GetDonatedReactionsUseCase provideGetDonatedReactionsUseCase(
            ReactionModule module, ReactionRepository reactionRepository
    ) {
        return Preconditions.c(module.provideGetDonatedReactionsUseCase(reactionRepository));
    }
}
