package ru.galnelio.feature_push_dialog.provider;

/**
 * Declares no members; a Dagger module binds ShowAnalyticEventProviderImpl to it.
 */
public interface ShowAnalyticEventProvider {
}
