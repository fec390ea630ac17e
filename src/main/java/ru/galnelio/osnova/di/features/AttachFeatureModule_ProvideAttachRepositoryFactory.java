package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_mapper.andropov.AndropovMapper;
import ru.galnelio.domain_andropov.AndropovRepository;
import ru.galnelio.osnova.datasource.attach.AndropovLocalDataSource;
import ru.galnelio.osnova.datasource.attach.AndropovRemoteDataSource;

/**
 * Dagger provider for the attachment repository, typed as AndropovRepository.
 */
public final class AttachFeatureModule_ProvideAttachRepositoryFactory implements Provider<AndropovRepository> {
  /**
   * No module instance parameter, because the builder is reached through
   * AttachFeatureModule.Companion.
   */
  public static AndropovRepository provideAttachRepository(
      AndropovRemoteDataSource remoteDataSource, AndropovLocalDataSource localDataSource,
      AndropovMapper andropovMapper) {
    // The remote source, local source and mapper go to the Companion method unchanged.
    return Preconditions.c(AttachFeatureModule.Companion.provideAttachRepository(remoteDataSource, localDataSource, andropovMapper));
  }
}
