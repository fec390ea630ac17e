/*
 * Supplies the Gson instance from SdkModule.instance through the static method or through get().
 * Gson feeds the converter, API and database factories.
 */
package ru.galnelio.osnova.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SdkModule_ProvideGsonFactory implements Provider {
    public static Gson provideGson() {
        return Preconditions.c(SdkModule.instance.getGson());
    }

    @Override
    public Gson get() {
        return provideGson();
    }
}
