/*
 * Empty interface with no methods; the singleton module binds LinkParserDelegateImpl to it.
 */
package ru.galnelio.feature_editor_ui.delegate.linkParserDelegate;

public interface LinkParserDelegate {
}
