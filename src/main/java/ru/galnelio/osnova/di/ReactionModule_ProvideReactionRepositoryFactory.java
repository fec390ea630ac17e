/*
 * Assembles a ReactionRepository by handing a remote data source, a local data source and four
 * model mappers to the ReactionModule instance passed in. The module's result is returned through
 * Preconditions.c. The repository built here is the input of the use-case and memory-cache
 * factories in this package.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.data_reaction.mapper.DonatedReactionModelMapper;
import ru.galnelio.data_reaction.mapper.ReactionAssetModelMapper;
import ru.galnelio.data_reaction.mapper.ReactionCounterModelMapper;
import ru.galnelio.data_reaction.mapper.UserReactionModelMapper;
import ru.galnelio.domain_reaction.ReactionRepository;
import ru.galnelio.osnova.datasource.reaction.ReactionLocalDataSource;
import ru.galnelio.osnova.datasource.reaction.ReactionRemoteDataSource;

public final class ReactionModule_ProvideReactionRepositoryFactory implements Provider {
  /**
   * All six dependencies go to provideReactionRepository in declaration order. The
   * ReactionAssetModelMapper travels under the name reactionModelMapper, in third position.
   */
  public static ReactionRepository provideReactionRepository(ReactionModule instance,
      ReactionRemoteDataSource reactionRemoteDataSource,
      ReactionLocalDataSource reactionLocalDataSource, ReactionAssetModelMapper reactionModelMapper,
      ReactionCounterModelMapper reactionCounterModelMapper,
      UserReactionModelMapper userReactionModelMapper,
      DonatedReactionModelMapper donatedReactionModelMapper) {
    // This factory keeps no field, state or cache of its own, so each call goes straight to the
    // module. Whether one repository is shared is up to the module method and the caller.
    return Preconditions.c(instance.provideReactionRepository(reactionRemoteDataSource, reactionLocalDataSource, reactionModelMapper, reactionCounterModelMapper, userReactionModelMapper, donatedReactionModelMapper));
  }
}
