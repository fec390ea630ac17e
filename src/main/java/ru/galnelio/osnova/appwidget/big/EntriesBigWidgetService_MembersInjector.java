/*
 * Gives an EntriesBigWidgetService its coroutine scope, API client, entries repository and flavor
 * configuration. The constructor takes the providers with the scope first, but injectMembers
 * requests them in a different order: api, configuration, scope, repository. Each value is
 * assigned by a static method. The configuration lands in a field whose name differs from its
 * provider's.
 */
package ru.galnelio.osnova.appwidget.big;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.osnova.sdk.API;
import ru.galnelio.osnova.storage.EntriesRepo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EntriesBigWidgetService_MembersInjector implements MembersInjector<EntriesBigWidgetService> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<API> apiProvider;

  private final Provider<EntriesRepo> entriesRepoProvider;

  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  public EntriesBigWidgetService_MembersInjector(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<API> apiProvider, Provider<EntriesRepo> entriesRepoProvider,
      Provider<FlavorConfiguration> flavorConfigurationProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.apiProvider = apiProvider;
    this.entriesRepoProvider = entriesRepoProvider;
    this.flavorConfigurationProvider = flavorConfigurationProvider;
  }

  @Override
  public void injectMembers(EntriesBigWidgetService instance) {
    // Request order differs from constructor order. That matters only if one provider's get() has
    // side effects that another relies on.
    injectApi(instance, apiProvider.get());
    injectFlavorConfiguration(instance, flavorConfigurationProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectEntriesRepo(instance, entriesRepoProvider.get());
  }

  public static void injectApi(EntriesBigWidgetService instance, API api) {
    instance.api = api;
  }

  public static void injectFlavorConfiguration(EntriesBigWidgetService instance,
      FlavorConfiguration flavorConfiguration) {
    // The FlavorConfiguration is stored in the service's appConfiguration field, not a field named
    // flavorConfiguration. Renaming either side means updating this assignment.
    instance.appConfiguration = flavorConfiguration;
  }

  public static void injectCoroutineScope(EntriesBigWidgetService instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectEntriesRepo(EntriesBigWidgetService instance,
      EntriesRepo entriesRepo) {
    // A null from entriesRepoProvider would be stored unchecked, like every other value here.
    instance.entriesRepo = entriesRepo;
  }
}
