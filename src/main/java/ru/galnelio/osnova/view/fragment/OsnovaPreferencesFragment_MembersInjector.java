package ru.galnelio.osnova.view.fragment;

import dagger.MembersInjector;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;

/**
 * Sets only preferenceStorage, by direct assignment, so that field must be visible within this
 * package.
 */
public final class OsnovaPreferencesFragment_MembersInjector implements MembersInjector<OsnovaPreferencesFragment> {
  public static void injectPreferenceStorage(OsnovaPreferencesFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
