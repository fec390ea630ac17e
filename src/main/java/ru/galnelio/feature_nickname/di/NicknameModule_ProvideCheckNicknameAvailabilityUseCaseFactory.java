/*
 * Supplies the CheckNicknameAvailabilityUseCase held by a NicknameModule. get and the static
 * provideCheckNicknameAvailabilityUseCase both read module.getCheckNicknameAvailabilityUseCase on
 * every call, so the module decides whether callers share one instance. create just binds a module
 * to a new factory.
 */
package ru.galnelio.feature_nickname.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_user.usecase.CheckNicknameAvailabilityUseCase;

public final class NicknameModule_ProvideCheckNicknameAvailabilityUseCaseFactory implements Factory<CheckNicknameAvailabilityUseCase> {
  private final NicknameModule module;

  private NicknameModule_ProvideCheckNicknameAvailabilityUseCaseFactory(NicknameModule module) {
    this.module = module;
  }

  @Override
  public CheckNicknameAvailabilityUseCase get() {
    return provideCheckNicknameAvailabilityUseCase(module);
  }

  public static NicknameModule_ProvideCheckNicknameAvailabilityUseCaseFactory create(
      NicknameModule module) {
    return new NicknameModule_ProvideCheckNicknameAvailabilityUseCaseFactory(module);
  }

  public static CheckNicknameAvailabilityUseCase provideCheckNicknameAvailabilityUseCase(
      NicknameModule module) {
    return Preconditions.d(module.getCheckNicknameAvailabilityUseCase());
  }
}
