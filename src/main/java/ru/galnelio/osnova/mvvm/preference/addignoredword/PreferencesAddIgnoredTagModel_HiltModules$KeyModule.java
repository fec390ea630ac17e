package ru.galnelio.osnova.mvvm.preference.addignoredword;

import dagger.Module;
import dagger.Provides;

/** A module that contributes the binding key associated with the view model. */
@Module
public final class PreferencesAddIgnoredTagModel_HiltModules$KeyModule {
    private PreferencesAddIgnoredTagModel_HiltModules$KeyModule() {
    }

    @Provides
    public static String provideKey() {
        // The key is a string literal of the class's full name, so renaming or moving the class
        // leaves it unchanged.
        return "ru.galnelio.osnova.mvvm.preference.addignoredword.PreferencesAddIgnoredTagModel";
    }
}
