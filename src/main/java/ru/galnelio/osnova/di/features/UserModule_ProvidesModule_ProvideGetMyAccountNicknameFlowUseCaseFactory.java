/*
 * Yields a GetMyAccountNicknameFlowUseCase from the companion of UserModule.ProvidesModule, using
 * an I/O dispatcher, the UserRepository and MyAccount. On each get() call the three providers are
 * resolved in that order and passed straight to the static method. That method throws
 * NullPointerException if the result is null.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.domain_my_account.MyAccount;
import ru.galnelio.domain_user.UserRepository;
import ru.galnelio.domain_user.usecase.GetMyAccountNicknameFlowUseCase;

public final class UserModule_ProvidesModule_ProvideGetMyAccountNicknameFlowUseCaseFactory implements Provider<GetMyAccountNicknameFlowUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcher;

  private final Provider<UserRepository> userRepository;

  /**
   * MyAccount is the one input this factory has beyond those of the nickname availability factory.
   */
  private final Provider<MyAccount> myAccount;

  public UserModule_ProvidesModule_ProvideGetMyAccountNicknameFlowUseCaseFactory(
      Provider<CoroutineDispatcher> ioDispatcher, Provider<UserRepository> userRepository,
      Provider<MyAccount> myAccount) {
    this.ioDispatcher = ioDispatcher;
    this.userRepository = userRepository;
    this.myAccount = myAccount;
  }

  @Override
  public GetMyAccountNicknameFlowUseCase get() {
    return provideGetMyAccountNicknameFlowUseCase(ioDispatcher.get(), userRepository.get(), myAccount.get());
  }

  public static GetMyAccountNicknameFlowUseCase provideGetMyAccountNicknameFlowUseCase(
      CoroutineDispatcher ioDispatcher, UserRepository userRepository, MyAccount myAccount) {
    // Callers that already hold all three values can call this directly and skip the providers.
    return Preconditions.checkNotNullFromProvides(UserModule.ProvidesModule.Companion.provideGetMyAccountNicknameFlowUseCase(ioDispatcher, userRepository, myAccount));
  }
}
