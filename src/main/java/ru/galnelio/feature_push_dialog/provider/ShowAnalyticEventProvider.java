package ru.galnelio.feature_push_dialog.provider;

import ru.galnelio.feature_push_dialog.PushSuggestionItem;
import ru.galnelio.feature_push_dialog.PushSuggestionType;

/**
 * Name of the analytics event sent when the suggestion of a type is shown; a Dagger module binds
 * ShowAnalyticEventProviderImpl to it.
 */
public interface ShowAnalyticEventProvider {
    String provide(PushSuggestionType type);
}
