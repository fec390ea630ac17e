/*
 * Builds a ContentReadCountController for the dependency graph by taking a
 * ContentReadAnalyticsUseCase and a CoroutineScope from their providers and passing both to the
 * AnalyticsModule instance it holds. get() does the provider lookups, and the static method takes
 * ready objects, so code that already holds the use case and scope can build the controller
 * without providers.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_analytics.ContentReadCountController;
import ru.galnelio.osnova.usecase.analytics.ContentReadAnalyticsUseCase;

public final class AnalyticsModule_ProvideContentReadCountControllerFactory implements Factory<ContentReadCountController> {
  private final AnalyticsModule module;

  private final Provider<ContentReadAnalyticsUseCase> readAnalyticsUseCaseProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public AnalyticsModule_ProvideContentReadCountControllerFactory(AnalyticsModule module,
      Provider<ContentReadAnalyticsUseCase> readAnalyticsUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.readAnalyticsUseCaseProvider = readAnalyticsUseCaseProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ContentReadCountController get() {
    // Both providers are asked again on every get() and nothing is cached here, so whether callers
    // share one controller depends on how the graph scopes this binding.
    return provideContentReadCountController(module, readAnalyticsUseCaseProvider.get(), scopeProvider.get());
  }

  public static ContentReadCountController provideContentReadCountController(
      AnalyticsModule module, ContentReadAnalyticsUseCase readAnalyticsUseCase,
      CoroutineScope scope) {
    // The module's own method builds the controller, and its result passes through Preconditions.d
    // before being returned.
    return Preconditions.d(module.provideContentReadCountController(readAnalyticsUseCase, scope));
  }
}
