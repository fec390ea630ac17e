/*
 * Builds a ThemeResourcesProvider from an Android Context through the AppModule singleton, with
 * the Context as its only input.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_utils.context.ThemeResourcesProvider;

public final class AppModule_ProvideThemeResourcesProviderFactory implements Provider {

    public static ThemeResourcesProvider provideThemeResourcesProvider(Context context) {
        return Preconditions.c(AppModule.INSTANCE.provideThemeResourcesProvider(context));
    }
}
