/*
 * Derives UserServiceImpl.UserApi from the Retrofit parameter named retrofitV2 by delegating to
 * UserModule.instance.getUserApi, then returns it through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.galnelio.osnova.user.UserServiceImpl;

public final class UserModule_UserApiFactory implements Provider {
  public static UserServiceImpl.UserApi provideUserApi(Retrofit retrofitV2) {
    return Preconditions.c(UserModule.instance.getUserApi(retrofitV2));
  }
}
