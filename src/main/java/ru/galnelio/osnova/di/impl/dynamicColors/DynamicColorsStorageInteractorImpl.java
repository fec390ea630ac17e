/*
 * Persists the dynamic colors scheme as a string through PreferenceStorage: setData writes the
 * value and getData reads it back, with no checks or transformation in between.
 */
package ru.galnelio.osnova.di.impl.dynamicColors;

import ru.galnelio.dynamic_colors.DynamicColorsStorageInteractor;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class DynamicColorsStorageInteractorImpl implements DynamicColorsStorageInteractor {
    /**
     * Acts as the single backing store for both methods, so a value written by setData is what
     * getData later returns.
     */
    public final PreferenceStorage preferenceStorage;

    public DynamicColorsStorageInteractorImpl(PreferenceStorage preferenceStorage) {
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public void setData(String data) {
        preferenceStorage.setDynamicColorsScheme(data);
    }

    @Override
    public String getData() {
        return preferenceStorage.getDynamicColorsScheme();
    }
}
