/*
 * Implements EditorNavScreenDataProvider with no members and an injectable no-argument
 * constructor, so Dagger builds it without dependencies.
 */
package ru.galnelio.osnova.di.impl.editor;

import javax.inject.Inject;

import ru.galnelio.feature_editor_ui.provider.EditorNavScreenDataProvider;

public final class EditorNavigationProviderImpl implements EditorNavScreenDataProvider {
    @Inject
    public EditorNavigationProviderImpl() {
    }
}
