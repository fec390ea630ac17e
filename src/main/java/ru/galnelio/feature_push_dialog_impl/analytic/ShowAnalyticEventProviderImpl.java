/*
 * Names the analytics event for showing a push suggestion by appending the lower-cased enum
 * constant name to a fixed prefix.
 */
package ru.galnelio.feature_push_dialog_impl.analytic;

import java.util.Locale;

import javax.inject.Inject;

import ru.galnelio.feature_push_dialog.PushSuggestionType;
import ru.galnelio.feature_push_dialog.provider.ShowAnalyticEventProvider;

public final class ShowAnalyticEventProviderImpl implements ShowAnalyticEventProvider {
  @Inject
  public ShowAnalyticEventProviderImpl() {
  }

  /**
   * One event per type, e.g. "push_suggestion_show_like".
   */
  @Override
  public String provide(PushSuggestionType type) {
    return "push_suggestion_show_" + type.name().toLowerCase(Locale.ROOT);
  }
}
