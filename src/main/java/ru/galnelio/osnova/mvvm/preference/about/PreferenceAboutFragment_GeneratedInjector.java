/*
 * Declares the one method onAttach calls to inject the fragment.
 */
package ru.galnelio.osnova.mvvm.preference.about;

public interface PreferenceAboutFragment_GeneratedInjector {
  void injectPreferenceAboutFragment(PreferenceAboutFragment unsafeCastedFragment);
}
