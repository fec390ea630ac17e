/*
 * Supplies the SubsitesServiceImpl.SubsitesApi that a SubsitesModule creates from a Retrofit
 * instance. get() takes a Retrofit from its provider on each call and passes it to the static
 * provideEventApi, which delegates to the module's provideSubsitesApi.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.galnelio.osnova.subsites.SubsitesServiceImpl;

public final class SubsitesModule_EventApiFactory implements Factory<SubsitesServiceImpl.SubsitesApi> {
  private final SubsitesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SubsitesModule_EventApiFactory(SubsitesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubsitesServiceImpl.SubsitesApi get() {
    return provideEventApi(module, retrofitProvider.get());
  }

  /**
   * Lets a caller that already holds a Retrofit obtain the API without a factory instance.
   */
  public static SubsitesServiceImpl.SubsitesApi provideEventApi(SubsitesModule instance, Retrofit retrofit) {
    return Preconditions.d(instance.provideSubsitesApi(retrofit));
  }
}
