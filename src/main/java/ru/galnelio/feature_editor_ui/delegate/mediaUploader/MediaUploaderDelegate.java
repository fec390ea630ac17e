/*
 * Empty interface with no methods; the singleton module binds MediaUploaderDelegateImpl to it.
 */
package ru.galnelio.feature_editor_ui.delegate.mediaUploader;

public interface MediaUploaderDelegate {
}
