package ru.galnelio.feature_storage_preferences;

/**
 * Набор функций для работы с настройками
 */
public abstract interface PreferenceStorage {
}
