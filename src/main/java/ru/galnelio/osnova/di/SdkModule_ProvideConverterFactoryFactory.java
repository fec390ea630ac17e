/*
 * Turns a Gson instance into a Retrofit Converter.Factory through
 * SdkModule.instance.getConverterFactory and returns the result through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class SdkModule_ProvideConverterFactoryFactory implements Provider {
    public static Converter.Factory provideConverterFactory(Gson gson) {
        return Preconditions.c(SdkModule.instance.getConverterFactory(gson));
    }
}
