/*
 * Gives an EntriesSmallWidgetProvider the same four dependencies the big widget provider gets: API
 * client, entries repository, analytics manager and coroutine scope. Providers are stored by the
 * constructor. injectMembers fetches one value from each per call and passes it to a static method
 * that writes the matching field.
 */
package ru.galnelio.osnova.appwidget.small;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.osnova.sdk.API;
import ru.galnelio.osnova.storage.EntriesRepo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EntriesSmallWidgetProvider_MembersInjector implements MembersInjector<EntriesSmallWidgetProvider> {
  private final Provider<API> apiProvider;

  private final Provider<EntriesRepo> entriesRepoProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  // Scope supplied by the graph. The injector neither creates nor cancels it; it only passes the
  // reference along.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public EntriesSmallWidgetProvider_MembersInjector(Provider<API> apiProvider,
      Provider<EntriesRepo> entriesRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.apiProvider = apiProvider;
    this.entriesRepoProvider = entriesRepoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public void injectMembers(EntriesSmallWidgetProvider instance) {
    // Values are fetched in constructor order. Calling injectMembers again replaces every field
    // with whatever the providers return then.
    injectApi(instance, apiProvider.get());
    injectEntriesRepo(instance, entriesRepoProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static void injectApi(EntriesSmallWidgetProvider instance, API api) {
    instance.api = api;
  }

  public static void injectEntriesRepo(EntriesSmallWidgetProvider instance,
      EntriesRepo entriesRepo) {
    instance.entriesRepo = entriesRepo;
  }

  public static void injectAnalyticsManager(EntriesSmallWidgetProvider instance,
      AnalyticsManager analyticsManager) {
    // Direct field write, so EntriesSmallWidgetProvider must keep analyticsManager non-private.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectCoroutineScope(EntriesSmallWidgetProvider instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
