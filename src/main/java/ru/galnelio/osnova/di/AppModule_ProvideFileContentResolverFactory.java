/*
 * Builds a FileContentResolver from an Android Context by delegating to the AppModule singleton,
 * which decides how the resolver is made.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_utils.contentResolver.FileContentResolver;

public final class AppModule_ProvideFileContentResolverFactory implements Provider {

    public static FileContentResolver provideFileContentResolver(Context context) {
        return Preconditions.c(AppModule.INSTANCE.provideFileContentResolver(context));
    }
}
