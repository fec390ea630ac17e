package ru.galnelio.feature_push_dialog.provider;

/**
 * Declares no members; a Dagger module binds TurnOnAnalyticEventProviderImpl to it.
 */
public interface TurnOnAnalyticEventProvider {
}
