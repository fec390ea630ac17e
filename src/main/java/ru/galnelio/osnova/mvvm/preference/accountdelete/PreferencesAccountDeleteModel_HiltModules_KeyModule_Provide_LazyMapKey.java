/*
 * Holds one public static final int and nothing else.
 */
package ru.galnelio.osnova.mvvm.preference.accountdelete;

public final class PreferencesAccountDeleteModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideMapKey = 0;
}
