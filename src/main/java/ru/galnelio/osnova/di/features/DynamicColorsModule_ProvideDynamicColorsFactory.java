/*
 * Builds the DynamicResources instance typed on ColorResources and ColorResources.Variants from
 * three inputs: Gson, preference storage and a coroutine scope. All three are forwarded to the
 * module instance given.
 */
package ru.galnelio.osnova.di.features;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class DynamicColorsModule_ProvideDynamicColorsFactory implements Provider<DynamicResources<ColorResources, ColorResources.Variants>> {
  /**
   * The generic pair in the return type must match the module method's result type for this
   * assignment to compile.
   */
  public static DynamicResources<ColorResources, ColorResources.Variants> provideDynamicColors(
      DynamicColorsModule instance, Gson gson, PreferenceStorage storage,
      CoroutineScope coroutineScope) {
    return Preconditions.c(instance.provideDynamicColors(gson, storage, coroutineScope));
  }
}
