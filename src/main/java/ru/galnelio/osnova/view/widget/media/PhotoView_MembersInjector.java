package ru.galnelio.osnova.view.widget.media;

import dagger.MembersInjector;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class PhotoView_MembersInjector implements MembersInjector<PhotoView> {
  /**
   * injectScope writes coroutineScope. The scope is only stored, not created or cancelled here.
   */
  public static void injectScope(PhotoView instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectPreferenceStorage(PhotoView instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
