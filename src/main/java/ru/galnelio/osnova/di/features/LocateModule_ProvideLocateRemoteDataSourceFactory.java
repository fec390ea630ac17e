/*
 * Creates a LocateRemoteDataSource on top of the API client: get() fetches the API from its
 * provider and passes it to the held LocateModule.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.osnova.datasource.locate.LocateRemoteDataSource;
import ru.galnelio.osnova.sdk.API;

public final class LocateModule_ProvideLocateRemoteDataSourceFactory implements Factory<LocateRemoteDataSource> {
  private final LocateModule module;

  private final Provider<API> apiProvider;

  public LocateModule_ProvideLocateRemoteDataSourceFactory(LocateModule module,
      Provider<API> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public LocateRemoteDataSource get() {
    return provideLocateRemoteDataSource(module, apiProvider.get());
  }

  public static LocateRemoteDataSource provideLocateRemoteDataSource(LocateModule module,
      API api) {
    // The call goes to the module's provideRemoteDataSource, whose name differs from this static
    // method, so the two must be kept in step when either changes.
    return Preconditions.d(module.provideRemoteDataSource(api));
  }
}
