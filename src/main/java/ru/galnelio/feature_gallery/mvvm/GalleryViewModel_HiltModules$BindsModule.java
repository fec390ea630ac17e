/*
 * Dagger module whose abstract binding exposes GalleryViewModel.Factory as a plain Object.
 */
package ru.galnelio.feature_gallery.mvvm;

import dagger.Binds;

@dagger.Module
public abstract class GalleryViewModel_HiltModules$BindsModule {

    private GalleryViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract Object bindFactory(GalleryViewModel.Factory factory);
}
