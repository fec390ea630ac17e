package ru.galnelio.feature_push_dialog.provider;

import ru.galnelio.feature_push_dialog.PushSuggestionItem;
import ru.galnelio.feature_push_dialog.PushSuggestionType;

/**
 * Title and picture of the suggestion of a type; a Dagger module binds PushSuggestionItemProviderImpl
 * to it.
 */
public interface PushSuggestionItemProvider {
    PushSuggestionItem getPushSelectionData(PushSuggestionType type);
}
