/*
 * Holds a single constant, key, fixed at 0, and nothing else.
 */
package ru.galnelio.osnova.mvvm.preference.cache;

public final class PreferencesCacheViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int key = 0;
}
