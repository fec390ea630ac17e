/*
 * Supplies a SearchMentionsUseCase built from an I/O dispatcher, the UserRepository and MyAccount
 * through the companion of UserModule.ProvidesModule. get() resolves the three providers in that
 * order and hands them to the static method. A null use case becomes a NullPointerException.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.domain_my_account.MyAccount;
import ru.galnelio.domain_user.UserRepository;
import ru.galnelio.domain_user.usecase.SearchMentionsUseCase;

public final class UserModule_ProvidesModule_ProvideSearchMentionsUseCaseFactory implements Provider<SearchMentionsUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcher;

  private final Provider<UserRepository> userRepository;

  /**
   * MyAccount is resolved last, after the dispatcher and the repository, so an exception here
   * comes after the other two were already obtained.
   */
  private final Provider<MyAccount> myAccount;

  public UserModule_ProvidesModule_ProvideSearchMentionsUseCaseFactory(
      Provider<CoroutineDispatcher> ioDispatcher, Provider<UserRepository> userRepository,
      Provider<MyAccount> myAccount) {
    this.ioDispatcher = ioDispatcher;
    this.userRepository = userRepository;
    this.myAccount = myAccount;
  }

  @Override
  public SearchMentionsUseCase get() {
    return provideSearchMentionsUseCase(ioDispatcher.get(), userRepository.get(), myAccount.get());
  }

  /**
   * Static form for direct calls. It goes through the same companion call and null check as get().
   */
  public static SearchMentionsUseCase provideSearchMentionsUseCase(CoroutineDispatcher ioDispatcher,
      UserRepository userRepository, MyAccount myAccount) {
    return Preconditions.checkNotNullFromProvides(UserModule.ProvidesModule.Companion.provideSearchMentionsUseCase(ioDispatcher, userRepository, myAccount));
  }
}
