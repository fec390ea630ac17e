/*
 * Creates the OsnovaMethodsV2.Methods object from a Retrofit instance via
 * SdkModule.instance.getOsnovaMethodsV2 and returns the result through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2;

public final class SdkModule_ProvideOsnovaMethodsV2Factory implements Provider {
    public static OsnovaMethodsV2.Methods provideOsnovaMethodsV2(Retrofit retrofit) {
        return Preconditions.c(
                SdkModule.instance.getOsnovaMethodsV2(retrofit)
        );
    }
}
