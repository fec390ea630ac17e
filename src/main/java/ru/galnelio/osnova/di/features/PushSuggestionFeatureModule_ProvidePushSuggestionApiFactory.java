/*
 * Builds the PushSuggestionApi binding by passing the use case and the application-wide coroutine
 * scope straight to the module instance's provider method, and rejects a null result.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_push_dialog.PushSuggestionApi;
import ru.galnelio.feature_push_dialog_impl.usecase.CheckNeedShowPushSuggestionUseCase;

public final class PushSuggestionFeatureModule_ProvidePushSuggestionApiFactory implements Factory<PushSuggestionApi> {
  public static PushSuggestionApi providePushSuggestionApi(PushSuggestionFeatureModule instance,
      CheckNeedShowPushSuggestionUseCase checkNeedShowPushSuggestionUseCase,
      CoroutineScope applicationScope) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushSuggestionApi(checkNeedShowPushSuggestionUseCase, applicationScope));
  }
}
