/*
 * Holds a single constant, key, fixed at 0, and nothing else.
 */
package ru.galnelio.osnova.mvvm.preference.blockAndHide;

public final class PreferencesBlockAndHideViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int key = 0;
}
