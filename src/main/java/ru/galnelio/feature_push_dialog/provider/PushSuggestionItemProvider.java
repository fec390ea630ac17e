package ru.galnelio.feature_push_dialog.provider;

/**
 * Declares no members; a Dagger module binds PushSuggestionItemProviderImpl to it.
 */
public interface PushSuggestionItemProvider {
}
