package ru.galnelio.osnova.view.widget.blocks.quiz;

import com.google.gson.Gson;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.osnova.modules.auth.Auth;

public final class QuizBlockView_MembersInjector implements MembersInjector<QuizBlockView> {
  public static void injectAuth(QuizBlockView instance, Auth auth) {
    instance.auth = auth;
  }

  /**
   * The parameter and the field written are both named dynamicColors, while the method keeps the
   * name injectResources that the other views use.
   */
  public static void injectResources(QuizBlockView instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicColors) {
    instance.dynamicColors = dynamicColors;
  }

  public static void injectGson(QuizBlockView instance, Gson gson) {
    instance.gson = gson;
  }
}
