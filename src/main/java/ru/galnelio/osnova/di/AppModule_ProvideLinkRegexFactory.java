/*
 * Supplies the Regex from the AppModule singleton and takes no inputs.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.text.Regex;

public final class AppModule_ProvideLinkRegexFactory implements Provider {

    /**
     * The instance get() only forwards to the static method.
     */
    @Override
    public Regex get() {
        return provideLinkRegex();
    }

    public static Regex provideLinkRegex() {
        return Preconditions.c(AppModule.INSTANCE.provideLinkRegex());
    }
}
