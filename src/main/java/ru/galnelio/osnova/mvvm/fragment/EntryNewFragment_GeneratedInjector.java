/*
 * Lets Hilt_EntryNewFragment inject itself by casting its component to this type.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface EntryNewFragment_GeneratedInjector {
  void injectEntryNewFragment(EntryNewFragment entryNewFragment);
}
