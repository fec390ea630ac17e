/*
 * Produces a NicknameEditorScreenStarter by handing a NicknameEditorViewModel.Factory to the
 * module's provideNicknameEditorScreenStarter. The instance form pulls the view-model factory from
 * its stored provider on each get and then delegates to the static form, so both paths build the
 * starter the same way.
 */
package ru.galnelio.feature_nickname.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_nickname.mvvm.NicknameEditorViewModel;

public final class NicknameModule_ProvideEditorScreenStarterFactory implements Factory<NicknameEditorScreenStarter> {
  private final NicknameModule module;

  private final Provider<NicknameEditorViewModel.Factory> factoryProvider;

  private NicknameModule_ProvideEditorScreenStarterFactory(NicknameModule module,
      Provider<NicknameEditorViewModel.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NicknameEditorScreenStarter get() {
    // The provider is queried on every get, so the module may receive a different view-model
    // factory each time if the provider returns new ones.
    return provideEditorScreenStarter(module, factoryProvider.get());
  }

  public static NicknameModule_ProvideEditorScreenStarterFactory create(NicknameModule module,
      Provider<NicknameEditorViewModel.Factory> factoryProvider) {
    return new NicknameModule_ProvideEditorScreenStarterFactory(module, factoryProvider);
  }

  /**
   * Static form for callers that already hold the module and the factory; the component supplies
   * both.
   */
  public static NicknameEditorScreenStarter provideEditorScreenStarter(NicknameModule instance,
      NicknameEditorViewModel.Factory factory) {
    return Preconditions.d(instance.provideNicknameEditorScreenStarter(factory));
  }
}
