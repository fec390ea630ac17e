/*
 * Produces an UpdateReactionsUseCase from a ReactionRepository and returns it through
 * Preconditions.c. The static method is named provideUpdateReactionAssetsUseCase, but the module
 * method it calls is provideUpdateReactionsUseCase.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.domain_reaction.ReactionRepository;
import ru.galnelio.domain_reaction.usecase.UpdateReactionsUseCase;

public final class ReactionModule_ProvideUpdateReactionAssetsUseCaseFactory implements Provider {
  public static UpdateReactionsUseCase provideUpdateReactionAssetsUseCase(ReactionModule instance,
      ReactionRepository reactionRepository) {
    return Preconditions.c(instance.provideUpdateReactionsUseCase(reactionRepository));
  }
}
