package ru.galnelio.feature_push_dialog.provider;

/**
 * Declares no members; a Dagger module binds CloseAnalyticEventProviderImpl to it.
 */
public interface CloseAnalyticEventProvider {
}
