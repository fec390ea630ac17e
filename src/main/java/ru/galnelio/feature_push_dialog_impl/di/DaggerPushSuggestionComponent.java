/*
 * Wires the push suggestion dialog from one PushSuggestionModule, which the builder must receive
 * before build. The only entry point, inject, fills a PushSuggestionFragment with a newly built
 * view model and the module's dynamic colors. No binding is cached, so every inject call asks the
 * module again for all seven dependencies.
 */
package ru.galnelio.feature_push_dialog_impl.di;

import dagger.internal.Preconditions;

import ru.galnelio.feature_push_dialog_impl.mvvm.PushSuggestionFragment;
import ru.galnelio.feature_push_dialog_impl.mvvm.PushSuggestionFragment_MembersInjector;
import ru.galnelio.feature_push_dialog_impl.mvvm.PushSuggestionViewModel;

public final class DaggerPushSuggestionComponent {
  private DaggerPushSuggestionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PushSuggestionModule pushSuggestionModule;

    private Builder() {
    }

    public PushSuggestionComponent build() {
      // Throws when setPushSuggestionModule was skipped, so a component is never built around a
      // null module.
      Preconditions.checkBuilderRequirement(pushSuggestionModule, PushSuggestionModule.class);
      return new PushSuggestionComponentImpl(pushSuggestionModule);
    }

    public Builder setPushSuggestionModule(PushSuggestionModule pushSuggestionModule) {
      this.pushSuggestionModule = Preconditions.b(pushSuggestionModule);
      return this;
    }
  }

  private static final class PushSuggestionComponentImpl implements PushSuggestionComponent {
    private final PushSuggestionComponentImpl self = this;

    private final PushSuggestionModule pushSuggestionModule;

    PushSuggestionComponentImpl(PushSuggestionModule pushSuggestionModuleParam) {
      this.pushSuggestionModule = pushSuggestionModuleParam;
    }

    @Override
    public void inject(PushSuggestionFragment fragment) {
      injectPushSuggestionFragment(fragment);
    }

    private PushSuggestionFragment injectPushSuggestionFragment(PushSuggestionFragment instance) {
      // The view model is injected before the colors, and both come straight from the module at
      // injection time.
      PushSuggestionFragment_MembersInjector.injectViewModel(instance, pushSuggestionViewModel());
      PushSuggestionFragment_MembersInjector.injectDynamicColors(instance, PushSuggestionModule_ProvideDynamicColorsFactory.provideDynamicColors(pushSuggestionModule));
      return instance;
    }

    PushSuggestionViewModel pushSuggestionViewModel() {
      // The constructor arguments are, in order: item provider, then the close, show and turn-on
      // analytic event providers, then the general analytic event provider, then the enable push
      // use case.
      return new PushSuggestionViewModel(PushSuggestionModule_ProvidePushSuggestionItemProviderFactory.providePushSuggestionItemProvider(pushSuggestionModule), PushSuggestionModule_ProvideCloseAnalyticEventProviderFactory.provideCloseAnalyticEventProvider(pushSuggestionModule), PushSuggestionModule_ProvideShowAnalyticEventProviderFactory.provideShowAnalyticEventProvider(pushSuggestionModule), PushSuggestionModule_ProvideTurnOnAnalyticEventProviderFactory.provideTurnOnAnalyticEventProvider(pushSuggestionModule), PushSuggestionModule_ProvideAnalyticEventProviderFactory.provideAnalyticEventProvider(pushSuggestionModule), PushSuggestionModule_ProvideEnablePushUseCaseFactory.provideEnablePushUseCase(pushSuggestionModule));
    }
  }
}
