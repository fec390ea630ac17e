/*
 * Supplies the ScreenTimeSpentDelegate exposed by a NicknameModule. The nickname component calls
 * the static provideScreenTimeSpentDelegate directly during fragment injection, while get offers
 * the same lookup through the Factory interface. Both call module.getScreenTimeSpentDelegate on
 * every use.
 */
package ru.galnelio.feature_nickname.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

public final class NicknameModule_ProvideScreenTimeSpentDelegateFactory implements Factory<ScreenTimeSpentDelegate> {
  private final NicknameModule module;

  private NicknameModule_ProvideScreenTimeSpentDelegateFactory(NicknameModule module) {
    this.module = module;
  }

  @Override
  public ScreenTimeSpentDelegate get() {
    return provideScreenTimeSpentDelegate(module);
  }

  public static NicknameModule_ProvideScreenTimeSpentDelegateFactory create(NicknameModule module) {
    return new NicknameModule_ProvideScreenTimeSpentDelegateFactory(module);
  }

  public static ScreenTimeSpentDelegate provideScreenTimeSpentDelegate(NicknameModule instance) {
    return Preconditions.d(instance.getScreenTimeSpentDelegate());
  }
}
