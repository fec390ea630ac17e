/*
 * Assigns a Gson instance to a SocialBlockView's gson field, taking it from the stored provider on
 * each injectMembers call.
 */
package ru.galnelio.osnova.view.widget.blocks;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SocialBlockView_MembersInjector implements MembersInjector<SocialBlockView> {
  private final Provider<Gson> gsonProvider;

  public SocialBlockView_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(SocialBlockView instance) {
    injectGson(instance, gsonProvider.get());
  }
  /**
   * Static, so the field can be set directly without holding a provider.
   */
  public static void injectGson(SocialBlockView instance, Gson gson) {
    instance.gson = gson;
  }
}
