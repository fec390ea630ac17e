/*
 * Declares the one call that receives an EntryFragment for injection.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface EntryFragment_GeneratedInjector {
  void injectEntryFragment(EntryFragment entryFragment);
}
