/*
 * Hands a HomeFragment its beta API, color resources and post editor navigation provider by
 * writing each into its own field. The three static methods share nothing and need no call order.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_beta.BetaApi;
import ru.galnelio.osnova.provider.PostEditorNavDirectionsProvider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectBetaApi(HomeFragment fragment, BetaApi betaApi) {
    fragment.betaApi = betaApi;
  }

  /**
   * The generic arguments pin the resources to ColorResources with its Variants type, so a
   * DynamicResources of another kind is rejected at compile time.
   */
  public static void injectColorResources(HomeFragment fragment, DynamicResources<ColorResources, ColorResources.Variants> colorResources) {
    fragment.colorResources = colorResources;
  }

  public static void injectPostEditorNavDirectionsProvider(HomeFragment fragment, PostEditorNavDirectionsProvider postEditorNavDirectionsProvider) {
    fragment.postEditorNavDirectionsProvider = postEditorNavDirectionsProvider;
  }
}
