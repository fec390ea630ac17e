/*
 * Declares the one method that onAttach calls on the generated component.
 */
package ru.galnelio.osnova.mvvm.preference.accountdelete;

public interface PreferencesAccountDeleteFragment_GeneratedInjector {
  void injectPreferencesAccountDeleteFragment(PreferencesAccountDeleteFragment preferencesAccountDeleteFragment);
}
