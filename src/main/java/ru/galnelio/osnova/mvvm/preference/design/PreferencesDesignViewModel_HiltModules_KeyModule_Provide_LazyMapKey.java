/*
 * Holds only the static compile-time int constant mapKey.
 */
package ru.galnelio.osnova.mvvm.preference.design;

public final class PreferencesDesignViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
