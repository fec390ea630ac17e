/*
 * Gives a MediaView a kotlinx CoroutineScope from the stored provider and assigns it to the view's
 * coroutineScope field.
 */
package ru.galnelio.osnova.view.widget.media;

import dagger.MembersInjector;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class MediaView_MembersInjector implements MembersInjector<MediaView> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public MediaView_MembersInjector(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public void injectMembers(MediaView instance) {
    injectScope(instance, coroutineScopeProvider.get());
  }
  /**
   * The setter is named injectScope while the field is coroutineScope. The PhotoView and VideoView
   * injectors use the same naming.
   */
  public static void injectScope(MediaView instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
