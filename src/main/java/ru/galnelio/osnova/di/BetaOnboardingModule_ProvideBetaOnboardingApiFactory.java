/*
 * Creates the BetaApi from PreferenceStorage through the BetaOnboardingModule singleton;
 * preference storage is its only dependency, and the result goes through Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_beta.BetaApi;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class BetaOnboardingModule_ProvideBetaOnboardingApiFactory implements Provider {

    public static BetaApi provideBetaOnboardingApi(PreferenceStorage preferenceStorage) {
        return Preconditions.c(BetaOnboardingModule.INSTANCE.provideBetaOnboardingApi(preferenceStorage));
    }
}
