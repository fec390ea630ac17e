/*
 * Provides an UpdateMyAccountNicknameUseCase from an I/O dispatcher, the UserRepository and
 * MyAccount by delegating to the companion of UserModule.ProvidesModule. The dependencies are
 * pulled from their providers only when get() runs, in the order dispatcher, repository, account.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.domain_my_account.MyAccount;
import ru.galnelio.domain_user.UserRepository;
import ru.galnelio.domain_user.usecase.UpdateMyAccountNicknameUseCase;

public final class UserModule_ProvidesModule_ProvideUpdateNicknameUseCaseFactory implements Provider<UpdateMyAccountNicknameUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcher;

  private final Provider<UserRepository> userRepository;

  private final Provider<MyAccount> myAccount;

  public UserModule_ProvidesModule_ProvideUpdateNicknameUseCaseFactory(
      Provider<CoroutineDispatcher> ioDispatcher, Provider<UserRepository> userRepository,
      Provider<MyAccount> myAccount) {
    this.ioDispatcher = ioDispatcher;
    this.userRepository = userRepository;
    this.myAccount = myAccount;
  }

  @Override
  public UpdateMyAccountNicknameUseCase get() {
    // Nothing is cached, so each call asks the companion for a use case again.
    return provideUpdateNicknameUseCase(ioDispatcher.get(), userRepository.get(), myAccount.get());
  }

  /**
   * The method is named provideUpdateNicknameUseCase while it returns
   * UpdateMyAccountNicknameUseCase. Callers refer to it by this shorter name.
   */
  public static UpdateMyAccountNicknameUseCase provideUpdateNicknameUseCase(
      CoroutineDispatcher ioDispatcher, UserRepository userRepository, MyAccount myAccount) {
    // checkNotNullFromProvides throws NullPointerException if the companion returns null.
    return Preconditions.checkNotNullFromProvides(UserModule.ProvidesModule.Companion.provideUpdateNicknameUseCase(ioDispatcher, userRepository, myAccount));
  }
}
