/*
 * Declares the one method onAttach calls to inject the fragment.
 */
package ru.galnelio.osnova.mvvm.preference.account;

public interface PreferencesAccountFragment_GeneratedInjector {
  void injectPreferencesAccountFragment(PreferencesAccountFragment unsafeCastedFragment);
}
