/*
 * Creates a LocateLocalDataSource backed by AppDatabase: get() fetches the database from its
 * provider and hands it to the held LocateModule.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.osnova.datasource.locate.LocateLocalDataSource;
import ru.galnelio.osnova.db.AppDatabase;

public final class LocateModule_ProvideLocateLocalDataSourceFactory implements Factory<LocateLocalDataSource> {
  private final LocateModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LocateModule_ProvideLocateLocalDataSourceFactory(LocateModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocateLocalDataSource get() {
    return provideLocateLocalDataSource(module, databaseProvider.get());
  }

  public static LocateLocalDataSource provideLocateLocalDataSource(LocateModule module,
      AppDatabase database) {
    // This static method's name differs from the module method it calls, provideLocalDataSource,
    // so renaming either side means updating this call.
    return Preconditions.d(module.provideLocalDataSource(database));
  }
}
