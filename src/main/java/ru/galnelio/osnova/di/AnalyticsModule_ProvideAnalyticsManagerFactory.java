/*
 * Builds the app's AnalyticsManager by handing a context, a coroutine scope, preference storage,
 * the flavor configuration and the feed-hit and share-hit sending use cases to a supplied
 * AnalyticsModule instance.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_analytics_impl.usecase.SendFeedHitsAnalyticsUseCase;
import ru.galnelio.feature_analytics_impl.usecase.SendShareHitAnalyticsUseCase;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Provider {
  public static AnalyticsManager provideAnalyticsManager(AnalyticsModule instance,
      Context context, CoroutineScope coroutineScope, PreferenceStorage preferenceStorage,
      FlavorConfiguration flavorConfiguration,
      SendFeedHitsAnalyticsUseCase sendFeedHitsAnalyticsUseCase,
      SendShareHitAnalyticsUseCase sendShareHitAnalyticsUseCase) {
    // Arguments reach the module in the order they arrive, and the module's result passes through
    // Preconditions.c before it is returned.
    return Preconditions.c(instance.provideAnalyticsManager(context, coroutineScope, preferenceStorage, flavorConfiguration, sendFeedHitsAnalyticsUseCase, sendShareHitAnalyticsUseCase));
  }
}
