/*
 * Obtains a ReactionAssetMemoryCache from the ReactionModule passed in, giving it a
 * ReactionRepository, named reactionAssetRepository here, and a CoroutineScope. The module's
 * result is returned through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.domain_reaction.ReactionAssetMemoryCache;
import ru.galnelio.domain_reaction.ReactionRepository;

public final class ReactionModule_ProvideReactionAssetMemoryCacheFactory implements Provider {
    public static ReactionAssetMemoryCache provideReactionAssetMemoryCache(ReactionModule instance,
            ReactionRepository reactionAssetRepository, CoroutineScope coroutineScope) {
        return Preconditions.c(
            instance.provideReactionAssetMemoryCache(reactionAssetRepository, coroutineScope)
        );
    }
}
