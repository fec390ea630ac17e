/*
 * Names the analytics event for turning push on from a suggestion by appending the lower-cased
 * enum constant name to a fixed prefix.
 */
package ru.galnelio.feature_push_dialog_impl.analytic;

import java.util.Locale;

import javax.inject.Inject;

import ru.galnelio.feature_push_dialog.PushSuggestionType;
import ru.galnelio.feature_push_dialog.provider.TurnOnAnalyticEventProvider;

public final class TurnOnAnalyticEventProviderImpl implements TurnOnAnalyticEventProvider {
  @Inject
  public TurnOnAnalyticEventProviderImpl() {
  }

  /**
   * One event per type, e.g. "push_suggestion_turn_on_like".
   */
  @Override
  public String provide(PushSuggestionType type) {
    return "push_suggestion_turn_on_" + type.name().toLowerCase(Locale.ROOT);
  }
}
