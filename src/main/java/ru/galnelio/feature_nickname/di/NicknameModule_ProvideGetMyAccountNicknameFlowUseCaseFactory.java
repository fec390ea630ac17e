/*
 * Supplies the GetMyAccountNicknameFlowUseCase held by a NicknameModule. Both get and the static
 * provideGetMyAccountNicknameFlowUseCase call module.getMyAccountNicknameFlowUseCase each time, so
 * sharing or recreating the use case is up to the module. create only pairs a module with a new
 * factory.
 */
package ru.galnelio.feature_nickname.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_user.usecase.GetMyAccountNicknameFlowUseCase;

public final class NicknameModule_ProvideGetMyAccountNicknameFlowUseCaseFactory implements Factory<GetMyAccountNicknameFlowUseCase> {
  private final NicknameModule module;

  private NicknameModule_ProvideGetMyAccountNicknameFlowUseCaseFactory(NicknameModule module) {
    this.module = module;
  }

  @Override
  public GetMyAccountNicknameFlowUseCase get() {
    return provideGetMyAccountNicknameFlowUseCase(module);
  }

  public static NicknameModule_ProvideGetMyAccountNicknameFlowUseCaseFactory create(
      NicknameModule module) {
    return new NicknameModule_ProvideGetMyAccountNicknameFlowUseCaseFactory(module);
  }

  public static GetMyAccountNicknameFlowUseCase provideGetMyAccountNicknameFlowUseCase(
      NicknameModule module) {
    return Preconditions.d(module.getMyAccountNicknameFlowUseCase());
  }
}
