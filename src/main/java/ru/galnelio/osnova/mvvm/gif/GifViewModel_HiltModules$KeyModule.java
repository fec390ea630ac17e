/*
 * Dagger module providing a boolean binding whose value is always true.
 */
package ru.galnelio.osnova.mvvm.gif;

import dagger.Provides;

@dagger.Module
public final class GifViewModel_HiltModules$KeyModule {
    private GifViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provide() {
        return true;
    }
}
