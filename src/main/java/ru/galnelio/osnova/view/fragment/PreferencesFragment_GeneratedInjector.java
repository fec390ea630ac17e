package ru.galnelio.osnova.view.fragment;

/**
 * Generated entry point for Hilt.
 */
public interface PreferencesFragment_GeneratedInjector {
    /**
     * Injects dependencies into the given {@link PreferencesFragment}.
     */
    void injectPreferencesFragment(PreferencesFragment preferencesFragment);
}
