/*
 * Declares no methods; the fragment base class only casts the component to it.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredusers;

public interface PreferencesBlockedUsersFragment_GeneratedInjector {
}
