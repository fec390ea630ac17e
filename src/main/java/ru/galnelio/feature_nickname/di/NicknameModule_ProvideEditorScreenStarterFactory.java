package ru.galnelio.feature_nickname.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_nickname.mvvm.NicknameEditorViewModel;

public final class NicknameModule_ProvideEditorScreenStarterFactory implements Factory<NicknameEditorScreenStarter> {
  @Override
  public NicknameEditorScreenStarter get() {
    return provideEditorScreenStarter(null, null);
  }

  /**
   * Takes both module and factory as arguments, so this class keeps no state; the component
   * supplies both.
   */
  public static NicknameEditorScreenStarter provideEditorScreenStarter(NicknameModule instance,
      NicknameEditorViewModel.Factory factory) {
    return Preconditions.d(instance.provideNicknameEditorScreenStarter(factory));
  }
}
