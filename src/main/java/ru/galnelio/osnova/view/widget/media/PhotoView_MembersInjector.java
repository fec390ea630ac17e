/*
 * Gives a PhotoView a coroutine scope and a preference storage. injectMembers fetches both from
 * the providers passed to the constructor and assigns them through two static setters.
 */
package ru.galnelio.osnova.view.widget.media;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class PhotoView_MembersInjector implements MembersInjector<PhotoView> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public PhotoView_MembersInjector(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public void injectMembers(PhotoView instance) {
    // The scope is written before the storage. If the first get() throws, the storage field is
    // left untouched.
    injectScope(instance, coroutineScopeProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  /**
   * A plain assignment to coroutineScope that can be used alone when only the scope needs setting.
   */
  public static void injectScope(PhotoView instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectPreferenceStorage(PhotoView instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
