/*
 * Interface with no members; Dagger binds AudioUploaderDelegateImpl to it.
 */
package ru.galnelio.feature_editor_ui.delegate.audioUploader;

public interface AudioUploaderDelegate
{
}
