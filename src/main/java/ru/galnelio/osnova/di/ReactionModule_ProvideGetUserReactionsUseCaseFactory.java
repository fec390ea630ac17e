/*
 * Builds a GetUserReactionsUseCase by handing the ReactionRepository to the ReactionModule passed
 * in as a parameter, not read from a static instance, and returns the module's result through
 * Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.domain_reaction.ReactionRepository;
import ru.galnelio.domain_reaction.usecase.GetUserReactionsUseCase;

public final class ReactionModule_ProvideGetUserReactionsUseCaseFactory implements Provider {
  public static GetUserReactionsUseCase provideGetUserReactionsUseCase(ReactionModule instance,
      ReactionRepository reactionRepository) {
    return Preconditions.c(instance.provideGetUserReactionsUseCase(reactionRepository));
  }
}
