/*
 * Declares the one method that onAttach calls on the generated component.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail;

public interface PreferencesAccountEmailFragment_GeneratedInjector {
  void injectPreferencesAccountEmailFragment(PreferencesAccountEmailFragment preferencesAccountEmailFragment);
}
