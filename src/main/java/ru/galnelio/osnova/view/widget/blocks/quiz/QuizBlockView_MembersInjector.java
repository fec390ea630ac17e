/*
 * Fills a QuizBlockView's auth, dynamic colors and kotlinx Json fields. The injector is built
 * either directly or through create, which forwards the same three providers. injectMembers reads
 * each provider once, in the order auth, colors, Json, and hands each value to a static setter
 * that makes a single assignment.
 */
package ru.galnelio.osnova.view.widget.blocks.quiz;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.osnova.modules.auth.Auth;

public final class QuizBlockView_MembersInjector implements MembersInjector<QuizBlockView> {
  private final Provider<Auth> authProvider;

  /**
   * Unlike in the other quiz injectors, this field is named dynamicColorsProvider, but it still
   * feeds the setter named injectResources.
   */
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider;

  private final Provider<Json> jsonProvider;

  public QuizBlockView_MembersInjector(Provider<Auth> authProvider,
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider,
      Provider<Json> jsonProvider) {
    this.authProvider = authProvider;
    this.dynamicColorsProvider = dynamicColorsProvider;
    this.jsonProvider = jsonProvider;
  }

  public static MembersInjector<QuizBlockView> create(Provider<Auth> authProvider,
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider,
      Provider<Json> jsonProvider) {
    return new QuizBlockView_MembersInjector(authProvider, dynamicColorsProvider, jsonProvider);
  }

  @Override
  public void injectMembers(QuizBlockView instance) {
    injectAuth(instance, authProvider.get());
    // Because the calls run in sequence, a failure in the colors provider leaves auth set and json
    // unset.
    injectResources(instance, dynamicColorsProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  public static void injectAuth(QuizBlockView instance, Auth auth) {
    instance.auth = auth;
  }

  public static void injectResources(QuizBlockView instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicColors) {
    instance.dynamicColors = dynamicColors;
  }

  public static void injectJson(QuizBlockView instance, Json json) {
    instance.json = json;
  }
}
