/*
 * Declares the single injection hook for an EntryFragment, which Hilt_EntryFragment calls from its
 * inject method.
 */
package ru.galnelio.osnova.mvvm.fragment.entry;

public interface EntryFragment_GeneratedInjector {
  void inject(EntryFragment entryFragment);
}
