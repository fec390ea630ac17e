/*
 * Provides a CheckNicknameAvailabilityUseCase from the companion of UserModule.ProvidesModule,
 * built from an I/O CoroutineDispatcher and a UserRepository. No module instance is stored. get()
 * resolves the dispatcher first and then the repository, and the static method throws
 * NullPointerException if the result is null.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.domain_user.UserRepository;
import ru.galnelio.domain_user.usecase.CheckNicknameAvailabilityUseCase;

public final class UserModule_ProvidesModule_ProvideCheckNicknameAvailabilityUseCaseFactory implements Provider<CheckNicknameAvailabilityUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcher;

  private final Provider<UserRepository> userRepository;

  /**
   * Here the dispatcher comes before the repository, the reverse of the topic use case factory.
   * The two parameter types differ, so a swapped call would not compile.
   */
  public UserModule_ProvidesModule_ProvideCheckNicknameAvailabilityUseCaseFactory(
      Provider<CoroutineDispatcher> ioDispatcher, Provider<UserRepository> userRepository) {
    this.ioDispatcher = ioDispatcher;
    this.userRepository = userRepository;
  }

  @Override
  public CheckNicknameAvailabilityUseCase get() {
    // Both providers are asked again on each call, and this factory caches nothing.
    return provideCheckNicknameAvailabilityUseCase(ioDispatcher.get(), userRepository.get());
  }

  public static CheckNicknameAvailabilityUseCase provideCheckNicknameAvailabilityUseCase(
      CoroutineDispatcher ioDispatcher, UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(UserModule.ProvidesModule.Companion.provideCheckNicknameAvailabilityUseCase(ioDispatcher, userRepository));
  }
}
