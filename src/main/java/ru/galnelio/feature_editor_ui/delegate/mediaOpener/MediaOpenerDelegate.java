/*
 * Empty interface that declares no methods, so it can serve only as a type.
 */
package ru.galnelio.feature_editor_ui.delegate.mediaOpener;

public interface MediaOpenerDelegate {
}
