package ru.galnelio.feature_push_dialog.provider;

import ru.galnelio.feature_push_dialog.PushSuggestionItem;
import ru.galnelio.feature_push_dialog.PushSuggestionType;

/**
 * Name of the analytics event sent when the suggestion of a type is closed; a Dagger module binds
 * CloseAnalyticEventProviderImpl to it.
 */
public interface CloseAnalyticEventProvider {
    String provide(PushSuggestionType type);
}
