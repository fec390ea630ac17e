package ru.galnelio.osnova.di.impl.dynamicColors;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;

/**
 * The final field keeps the PreferenceStorage from construction; it is never replaced.
 */
public final class DynamicColorsStorageInteractorImpl {
    public final PreferenceStorage preferenceStorage;

    public DynamicColorsStorageInteractorImpl(PreferenceStorage preferenceStorage) {
        this.preferenceStorage = preferenceStorage;
    }
}
