package ru.galnelio.feature_push_dialog;

/**
 * Declares no members; a Dagger module binds PushSuggestionApiImpl to it.
 */
public interface PushSuggestionApi {
}
