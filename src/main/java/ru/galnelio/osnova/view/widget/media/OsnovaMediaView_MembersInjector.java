package ru.galnelio.osnova.view.widget.media;

import dagger.MembersInjector;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.util.NetworkManager;

/**
 * Two setters that write separate fields, so they can run in any order. Neither checks for null.
 */
public final class OsnovaMediaView_MembersInjector implements MembersInjector<OsnovaMediaView> {
  public static void injectNetworkManager(OsnovaMediaView instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectPreferenceStorage(OsnovaMediaView instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
