/*
 * Dagger module with one provider that always returns true for the enabled flag.
 */
package ru.galnelio.feature_gallery.mvvm;

import dagger.Provides;

@dagger.Module
public final class GalleryViewModel_HiltModules$KeyModule {

    private GalleryViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
