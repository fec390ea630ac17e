/*
 * Declares the entry point that injects a PreferencesIgnoredHashtagsFragment's fields.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredTags;

public interface PreferencesIgnoredHashtagsFragment_GeneratedInjector {
  void inject(PreferencesIgnoredHashtagsFragment preferencesIgnoredHashtagsFragment);
}
