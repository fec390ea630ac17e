/*
 * Supplies the UpdateMyAccountNicknameUseCase exposed by a NicknameModule, reading
 * module.getUpdateMyAccountNicknameUseCase on each get or static call. The nickname component
 * wraps this factory as a provider and passes it into the editor view-model factory alongside the
 * other nickname use cases.
 */
package ru.galnelio.feature_nickname.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_user.usecase.UpdateMyAccountNicknameUseCase;

public final class NicknameModule_ProvideUpdateNicknameUseCaseFactory implements Factory<UpdateMyAccountNicknameUseCase> {
  private final NicknameModule module;

  private NicknameModule_ProvideUpdateNicknameUseCaseFactory(NicknameModule module) {
    this.module = module;
  }

  @Override
  public UpdateMyAccountNicknameUseCase get() {
    return provideUpdateNicknameUseCase(module);
  }

  public static NicknameModule_ProvideUpdateNicknameUseCaseFactory create(NicknameModule module) {
    return new NicknameModule_ProvideUpdateNicknameUseCaseFactory(module);
  }

  public static UpdateMyAccountNicknameUseCase provideUpdateNicknameUseCase(NicknameModule module) {
    return Preconditions.d(module.getUpdateMyAccountNicknameUseCase());
  }
}
