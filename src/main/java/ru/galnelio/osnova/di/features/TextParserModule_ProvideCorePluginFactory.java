/*
 * Provides the CustomCorePlugin that the TextParserModule singleton builds from a
 * ThemeResourcesProvider and a LinkClickResolver. get() resolves the theme resources provider
 * first and then the resolver, and passes both to the static method unchanged.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_utils.context.ThemeResourcesProvider;
import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver;
import ru.galnelio.feature_text_parser_impl.plugins.CustomCorePlugin;

public final class TextParserModule_ProvideCorePluginFactory implements Provider<CustomCorePlugin> {
  /**
   * Theme resources are resolved lazily inside get(), not at construction.
   */
  private final Provider<ThemeResourcesProvider> themeResourcesProvider;

  private final Provider<LinkClickResolver> linkClickResolver;

  public TextParserModule_ProvideCorePluginFactory(
      Provider<ThemeResourcesProvider> themeResourcesProvider,
      Provider<LinkClickResolver> linkClickResolver) {
    this.themeResourcesProvider = themeResourcesProvider;
    this.linkClickResolver = linkClickResolver;
  }

  @Override
  public CustomCorePlugin get() {
    return provideCorePlugin(themeResourcesProvider.get(), linkClickResolver.get());
  }

  /**
   * Static entry point for callers with both values in hand. A null from the module throws
   * NullPointerException.
   */
  public static CustomCorePlugin provideCorePlugin(ThemeResourcesProvider themeResourcesProvider,
      LinkClickResolver linkClickResolver) {
    // This factory's own method is called provideCorePlugin, while the module method it calls is
    // provideCustomCorePlugin. Callers of the static entry point use the first name.
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideCustomCorePlugin(themeResourcesProvider, linkClickResolver));
  }
}
