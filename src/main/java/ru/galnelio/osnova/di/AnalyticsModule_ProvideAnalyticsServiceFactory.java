/*
 * Supplies an AnalyticsService that an AnalyticsModule builds from an API and a Gson. get() asks
 * apiProvider and then gsonProvider for a value on each call and passes both to the static
 * provideAnalyticsService, which callers that already hold both values can use directly.
 */
package ru.galnelio.osnova.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.feature_analytics_impl.service.AnalyticsService;
import ru.galnelio.osnova.sdk.API;

public final class AnalyticsModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final AnalyticsModule module;

  private final Provider<API> apiProvider;

  private final Provider<Gson> gsonProvider;

  public AnalyticsModule_ProvideAnalyticsServiceFactory(AnalyticsModule module, Provider<API> apiProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AnalyticsService get() {
    // Both values are fetched before the module is called, so if either provider throws, no
    // service is built.
    return provideAnalyticsService(module, apiProvider.get(), gsonProvider.get());
  }

  public static AnalyticsService provideAnalyticsService(AnalyticsModule instance, API api,
      Gson gson) {
    return Preconditions.d(instance.provideAnalyticsService(api, gson));
  }
}
