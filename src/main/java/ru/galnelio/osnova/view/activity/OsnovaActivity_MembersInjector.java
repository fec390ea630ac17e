/*
 * Fills four fields of an OsnovaActivity: a FlavorConfiguration, AppDispatchers, a
 * PreferenceStorage and WSListeners. The constructor keeps one provider per field. injectMembers
 * reads them in that order and passes each value to its static setter, which writes the activity
 * field directly. Any setter can also be called alone to replace one field.
 */
package ru.galnelio.osnova.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.coroutines.AppDispatchers;
import ru.galnelio.osnova.util.helper.websocketio.WSListeners;

public final class OsnovaActivity_MembersInjector implements MembersInjector<OsnovaActivity> {
  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * All four providers are final, so the sources cannot change after construction.
   */
  private final Provider<WSListeners> wsListenersProvider;

  public OsnovaActivity_MembersInjector(Provider<FlavorConfiguration> flavorConfigurationProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<WSListeners> wsListenersProvider) {
    this.flavorConfigurationProvider = flavorConfigurationProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.wsListenersProvider = wsListenersProvider;
  }

  @Override
  public void injectMembers(OsnovaActivity instance) {
    injectFlavorConfiguration(instance, flavorConfigurationProvider.get());
    injectAppDispatchers(instance, appDispatchersProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    // A provider that throws stops injection at that point and leaves the later fields unset; the
    // listeners are set last.
    injectWSListeners(instance, wsListenersProvider.get());
  }

  public static void injectFlavorConfiguration(OsnovaActivity instance, FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }

  public static void injectAppDispatchers(OsnovaActivity instance, AppDispatchers appDispatchers) {
    // The dispatchers go into the field named dispatchers, not appDispatchers.
    instance.dispatchers = appDispatchers;
  }

  public static void injectPreferenceStorage(OsnovaActivity instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectWSListeners(OsnovaActivity instance, WSListeners wsListeners) {
    instance.wsListeners = wsListeners;
  }
}
