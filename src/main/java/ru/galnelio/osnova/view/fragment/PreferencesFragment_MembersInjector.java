package ru.galnelio.osnova.view.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import ru.galnelio.osnova.OsnovaConfiguration;

/**
 * The static setters assign fields directly with no null check, so configuration and gson must
 * stay non-private in PreferencesFragment.
 */
public final class PreferencesFragment_MembersInjector implements MembersInjector<PreferencesFragment> {

    public static void injectConfiguration(PreferencesFragment instance,
                                           OsnovaConfiguration configuration) {
        instance.configuration = configuration;
    }

    public static void injectGson(PreferencesFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
