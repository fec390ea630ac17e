/*
 * Holds a single int constant, bindsKey, fixed at 0.
 */
package ru.galnelio.osnova.mvvm.gif;

public final class GifViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int bindsKey = 0;
}
