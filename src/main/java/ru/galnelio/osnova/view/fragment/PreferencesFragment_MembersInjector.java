/*
 * Dagger members injector for PreferencesFragment. It holds one provider per dependency, and
 * injectMembers asks each provider for a value and writes it into the fragment. Storage and
 * analytics belong to OsnovaPreferencesFragment and are set through that class's injector.
 * Configuration and gson are set by this class's static setters. create is a static factory
 * equivalent to the constructor and takes the providers in the same order.
 */
package ru.galnelio.osnova.view.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.OsnovaConfiguration;

/**
 * The static setters assign fields directly with no null check, so osnovaConfiguration and gson
 * must stay non-private in PreferencesFragment.
 */
public final class PreferencesFragment_MembersInjector implements MembersInjector<PreferencesFragment> {

    /**
     * Providers are kept rather than resolved, so every injectMembers call asks them again and can
     * receive new values.
     */
    private final Provider<PreferenceStorage> preferenceStorageProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<OsnovaConfiguration> configurationProvider;

    private final Provider<Gson> gsonProvider;

    public PreferencesFragment_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider,
                                               Provider<AnalyticsManager> analyticsManagerProvider,
                                               Provider<OsnovaConfiguration> configurationProvider,
                                               Provider<Gson> gsonProvider) {
        this.preferenceStorageProvider = preferenceStorageProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.configurationProvider = configurationProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Argument order must match the constructor: storage, analytics, configuration, gson. Swapping
     * two providers of different types would not compile, but the order still documents the
     * mapping.
     */
    public static MembersInjector<PreferencesFragment> create(
            Provider<PreferenceStorage> preferenceStorageProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<OsnovaConfiguration> configurationProvider, Provider<Gson> gsonProvider) {
        return new PreferencesFragment_MembersInjector(preferenceStorageProvider,
                analyticsManagerProvider, configurationProvider, gsonProvider);
    }

    @Override
    public void injectMembers(PreferencesFragment instance) {
        // Fields from the base class are filled first, then the two fields declared by
        // PreferencesFragment.
        OsnovaPreferencesFragment_MembersInjector.injectPreferenceStorage(instance,
                preferenceStorageProvider.get());
        OsnovaPreferencesFragment_MembersInjector.injectAnalyticsManager(instance,
                analyticsManagerProvider.get());
        // Each provider's get is called right where its value is used, so one injectMembers call
        // asks each provider exactly once.
        injectConfiguration(instance, configurationProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    public static void injectConfiguration(PreferencesFragment instance,
                                           OsnovaConfiguration configuration) {
        // Replaces any value the field already holds, so calling injectMembers twice leaves the
        // second provider result in place.
        instance.osnovaConfiguration = configuration;
    }

    public static void injectGson(PreferencesFragment instance, Gson gson) {
        // Public and static, so it needs no injector instance and can set gson on its own.
        instance.gson = gson;
    }
}
