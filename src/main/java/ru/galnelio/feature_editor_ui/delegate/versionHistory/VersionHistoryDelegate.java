/*
 * Empty interface with no methods; the singleton module binds VersionHistoryDelegateImpl to it.
 */
package ru.galnelio.feature_editor_ui.delegate.versionHistory;

public interface VersionHistoryDelegate {
}
