/*
 * Called by the dialog base class on first attach to inject it.
 */
package ru.galnelio.osnova.mvvm.preference.feedbydefault;

public interface PreferencesFeedByDefaultDialog_GeneratedInjector {
    void injectFeedByDefaultDialog(PreferencesFeedByDefaultDialog feedByDefaultDialog);
}
