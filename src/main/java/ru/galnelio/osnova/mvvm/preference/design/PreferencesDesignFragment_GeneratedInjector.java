/*
 * Empty interface that the fragment's generated component is cast to on attach.
 */
package ru.galnelio.osnova.mvvm.preference.design;

public interface PreferencesDesignFragment_GeneratedInjector {
}
