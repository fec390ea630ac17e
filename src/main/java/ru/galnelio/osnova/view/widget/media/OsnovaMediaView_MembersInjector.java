/*
 * Sets two fields of an OsnovaMediaView, a network manager and a preference storage, each read
 * from its own provider when injectMembers runs.
 */
package ru.galnelio.osnova.view.widget.media;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.util.NetworkManager;

public final class OsnovaMediaView_MembersInjector implements MembersInjector<OsnovaMediaView> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public OsnovaMediaView_MembersInjector(Provider<NetworkManager> networkManagerProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public void injectMembers(OsnovaMediaView instance) {
    // Sets the network manager first, then the storage. Each get() happens only here and not at
    // construction, so neither provider is resolved until a view is injected.
    injectNetworkManager(instance, networkManagerProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  public static void injectNetworkManager(OsnovaMediaView instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  /**
   * Sets the same PreferenceStorage type that the PhotoView and VideoView injectors set.
   */
  public static void injectPreferenceStorage(OsnovaMediaView instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
