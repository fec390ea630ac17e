package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_text_parser_impl.settings.MarkwonPluginSettings;

/**
 * Has no inputs. Settings come from the module, and a null result throws NullPointerException.
 */
public final class TextParserModule_ProvideMarkwonPluginSettingsFactory implements Provider<MarkwonPluginSettings> {
  @Override
  public MarkwonPluginSettings get() {
    return provideMarkwonPluginSettings();
  }

  public static MarkwonPluginSettings provideMarkwonPluginSettings() {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideMarkwonPluginSettings());
  }
}
