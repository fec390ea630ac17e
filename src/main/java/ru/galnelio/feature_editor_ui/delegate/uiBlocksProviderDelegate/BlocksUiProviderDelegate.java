/*
 * Empty interface with no methods; the singleton module binds BlocksUiProviderDelegateImpl to it.
 */
package ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate;

public interface BlocksUiProviderDelegate {
}
