/*
 * Injection contract that the cache fragment's Hilt base casts its component to.
 */
package ru.galnelio.osnova.mvvm.preference.cache;

public interface PreferencesCacheFragment_GeneratedInjector {
    void injectFragment(PreferencesCacheFragment preferencesCacheFragment);
}
