/*
 * Holds a single public compile-time int constant, VALUE, and has no other members.
 */
package ru.galnelio.osnova.mvvm.preference.specialAbilities;

public final class PreferencesSpecialAbilitiesModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
