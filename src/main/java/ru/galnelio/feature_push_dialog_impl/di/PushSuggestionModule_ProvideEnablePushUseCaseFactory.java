/*
 * Exposes PushSuggestionModule's enable push setting use case through a static call. The push
 * suggestion component passes it as the last argument when building its view model.
 */
package ru.galnelio.feature_push_dialog_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_push_dialog_impl.usecase.EnablePushSettingUseCase;

public final class PushSuggestionModule_ProvideEnablePushUseCaseFactory implements Factory<EnablePushSettingUseCase> {
  public static EnablePushSettingUseCase provideEnablePushUseCase(PushSuggestionModule instance) {
    return Preconditions.d(instance.provideEnablePushUseCase());
  }
}
