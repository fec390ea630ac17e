/*
 * Builds the achievements repository from nine inputs: a remote source, a local source, two model
 * mappers, a user local source, two database mappers, a Gson instance and a view-data mapper. The
 * single static method keeps no state of its own. It calls provideAchievementsRepository on
 * whichever module instance it is handed, so the caller must already hold that module. The
 * module's result is returned through Preconditions.c.
 */
package ru.galnelio.osnova.di.features;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.data_achievements.mapper.db.AchievementDbMapper;
import ru.galnelio.data_achievements.mapper.model.AchievementsModelMapper;
import ru.galnelio.data_achievements.mapper.model.UserAchievementsModelMapper;
import ru.galnelio.domain_achievements.AchievementsRepository;
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSource;
import ru.galnelio.osnova.datasource.achievements.AchievementsRemoteDataSource;
import ru.galnelio.osnova.datasource.user.UserLocalDataSource;
import ru.galnelio.osnova.mapper.achievements.AchievementViewDataDbMapper;
import ru.galnelio.osnova.mapper.achievements.UserAchievementsDbMapper;

public final class AchievementsFeatureModule_ProvideAchievementsRepositoryFactory implements Provider<AchievementsRepository> {
  /**
   * The module is the receiver of the call, not an argument to it. The nine values after it go to
   * the module method in the same order, unchanged, with no conversion in between.
   */
  public static AchievementsRepository provideAchievementsRepository(
      AchievementsFeatureModule instance,
      AchievementsRemoteDataSource remoteDataSource,
      AchievementsLocalDataSource localDataSource,
      AchievementsModelMapper modelMapper, UserAchievementsModelMapper userAchievementsModelMapper,
      UserLocalDataSource userLocalDataSource, AchievementDbMapper dbMapper,
      UserAchievementsDbMapper userAchievementsDbMapper, Gson gson,
      AchievementViewDataDbMapper achievementViewDataDbMapper) {
    // The user local source sits between the model mappers and the database mappers in this call.
    // Any change to the module method's parameter list must be mirrored here in the same order.
    return Preconditions.c(instance.provideAchievementsRepository(remoteDataSource, localDataSource, modelMapper, userAchievementsModelMapper, userLocalDataSource, dbMapper, userAchievementsDbMapper, gson, achievementViewDataDbMapper));
  }
}
