/*
 * Names the analytics event for closing a push suggestion by appending the lower-cased enum
 * constant name to a fixed prefix.
 */
package ru.galnelio.feature_push_dialog_impl.analytic;

import java.util.Locale;

import javax.inject.Inject;

import ru.galnelio.feature_push_dialog.PushSuggestionType;
import ru.galnelio.feature_push_dialog.provider.CloseAnalyticEventProvider;

public final class CloseAnalyticEventProviderImpl implements CloseAnalyticEventProvider {
  @Inject
  public CloseAnalyticEventProviderImpl() {
  }

  /**
   * One event per type, e.g. "push_suggestion_close_like".
   */
  @Override
  public String provide(PushSuggestionType type) {
    return "push_suggestion_close_" + type.name().toLowerCase(Locale.ROOT);
  }
}
