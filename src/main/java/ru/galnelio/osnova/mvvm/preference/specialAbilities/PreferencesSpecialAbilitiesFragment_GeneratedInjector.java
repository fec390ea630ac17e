/*
 * Declares the inject method that Hilt_PreferencesSpecialAbilitiesFragment calls on its component
 * during attach.
 */
package ru.galnelio.osnova.mvvm.preference.specialAbilities;

public interface PreferencesSpecialAbilitiesFragment_GeneratedInjector {
  void inject(PreferencesSpecialAbilitiesFragment cls);
}
