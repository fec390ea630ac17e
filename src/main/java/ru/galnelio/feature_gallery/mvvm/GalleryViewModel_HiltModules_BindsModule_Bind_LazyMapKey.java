/*
 * Exposes one constant, key, fixed at zero.
 */
package ru.galnelio.feature_gallery.mvvm;

public final class GalleryViewModel_HiltModules_BindsModule_Bind_LazyMapKey {

    public static final int key = 0;
}
