package ru.galnelio.osnova.view.widget.blocks;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class SocialBlockView_MembersInjector implements MembersInjector<SocialBlockView> {
  /**
   * Stores the given Gson reference as is. A null argument is not rejected.
   */
  public static void injectGson(SocialBlockView instance, Gson gson) {
    instance.gson = gson;
  }
}
