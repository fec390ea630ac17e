package ru.galnelio.feature_push_dialog.provider;

import ru.galnelio.feature_push_dialog.PushSuggestionItem;
import ru.galnelio.feature_push_dialog.PushSuggestionType;

/**
 * Name of the analytics event sent when push is turned on from the suggestion of a type; a Dagger
 * module binds TurnOnAnalyticEventProviderImpl to it.
 */
public interface TurnOnAnalyticEventProvider {
    String provide(PushSuggestionType type);
}
