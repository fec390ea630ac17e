/*
 * Adapts NicknameEditorViewModel_Factory to the view model's own Factory interface. create
 * delegates to the wrapped factory's get, so each call yields a new view model built from freshly
 * read providers.
 */
package ru.galnelio.feature_nickname.mvvm;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NicknameEditorViewModel_Factory_Impl implements NicknameEditorViewModel.Factory {
  private final NicknameEditorViewModel_Factory delegateFactory;

  NicknameEditorViewModel_Factory_Impl(NicknameEditorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NicknameEditorViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<NicknameEditorViewModel.Factory> createFactoryProvider(
      NicknameEditorViewModel_Factory delegateFactory) {
    return InstanceFactory.a(new NicknameEditorViewModel_Factory_Impl(delegateFactory));
  }
}
