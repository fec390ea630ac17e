/*
 * Injection contract that the fragment's Hilt base casts its component to.
 */
package ru.galnelio.osnova.mvvm.preference.blockAndHide;

public interface PreferencesBlockAndHideFragment_GeneratedInjector {
    void injectFragment(PreferencesBlockAndHideFragment preferencesBlockAndHideFragment);
}
