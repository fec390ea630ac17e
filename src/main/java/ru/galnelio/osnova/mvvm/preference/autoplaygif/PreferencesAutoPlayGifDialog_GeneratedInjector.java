/*
 * Injection contract that the dialog's Hilt base casts its component to.
 */
package ru.galnelio.osnova.mvvm.preference.autoplaygif;

public interface PreferencesAutoPlayGifDialog_GeneratedInjector {
    void injectDialog(PreferencesAutoPlayGifDialog preferencesAutoPlayGifDialog);
}
