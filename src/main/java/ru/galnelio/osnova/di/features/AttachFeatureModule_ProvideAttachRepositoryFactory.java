/*
 * Supplies an AndropovRepository from a remote source, a local source and a mapper, each resolved
 * from its own provider when get() runs. Unlike the factories here that store a module object,
 * this one holds only the three providers. It reaches the module through the static INSTANCE
 * field, so building the factory needs no module argument.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_mapper.andropov.AndropovMapper;
import ru.galnelio.domain_andropov.AndropovRepository;
import ru.galnelio.osnova.datasource.attach.AndropovLocalDataSource;
import ru.galnelio.osnova.datasource.attach.AndropovRemoteDataSource;

public final class AttachFeatureModule_ProvideAttachRepositoryFactory implements Provider<AndropovRepository> {
  /**
   * Providers are kept instead of values, so that the dependencies are resolved at call time and
   * not when the factory is built.
   */
  private final Provider<AndropovRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AndropovLocalDataSource> localDataSourceProvider;

  private final Provider<AndropovMapper> andropovMapperProvider;

  public AttachFeatureModule_ProvideAttachRepositoryFactory(
      Provider<AndropovRemoteDataSource> remoteDataSourceProvider,
      Provider<AndropovLocalDataSource> localDataSourceProvider,
      Provider<AndropovMapper> andropovMapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.andropovMapperProvider = andropovMapperProvider;
  }

  /**
   * Resolution order is remote source, then local source, then mapper. get() keeps nothing between
   * calls, so every call goes back to the module for a new result.
   */
  @Override
  public AndropovRepository get() {
    return provideAttachRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get(), andropovMapperProvider.get());
  }
  /**
   * No module instance parameter, because the builder is reached through
   * AttachFeatureModule.INSTANCE.
   */
  public static AndropovRepository provideAttachRepository(
      AndropovRemoteDataSource remoteDataSource, AndropovLocalDataSource localDataSource,
      AndropovMapper andropovMapper) {
    // The remote source, local source and mapper go to the module method unchanged.
    return Preconditions.c(AttachFeatureModule.INSTANCE.provideAndropovRepository(remoteDataSource, localDataSource, andropovMapper));
  }
}
