/*
 * Hilt module installed in SingletonComponent that binds MediaUploaderDelegate to
 * MediaUploaderDelegateImpl; the private constructor stops instances being created.
 */
package ru.galnelio.feature_editor_ui.delegate.mediaUploader;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindMediaUploaderDelegateImplSingletonModule {
    @Binds
    public abstract MediaUploaderDelegate bindMediaUploaderDelegate(MediaUploaderDelegateImpl impl);

    private AutoBindMediaUploaderDelegateImplSingletonModule() {
    }
}
