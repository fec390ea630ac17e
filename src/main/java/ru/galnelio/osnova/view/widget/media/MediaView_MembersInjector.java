package ru.galnelio.osnova.view.widget.media;

import dagger.MembersInjector;

import kotlinx.coroutines.CoroutineScope;

public final class MediaView_MembersInjector implements MembersInjector<MediaView> {
  /**
   * The method is named injectScope, but the field it writes is coroutineScope.
   */
  public static void injectScope(MediaView instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
