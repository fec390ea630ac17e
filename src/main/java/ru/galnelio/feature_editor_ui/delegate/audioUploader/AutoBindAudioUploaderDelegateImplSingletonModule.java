/*
 * Hilt module in SingletonComponent making AudioUploaderDelegate injections receive
 * AudioUploaderDelegateImpl; the private constructor blocks instantiation.
 */
package ru.galnelio.feature_editor_ui.delegate.audioUploader;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindAudioUploaderDelegateImplSingletonModule
{
    private AutoBindAudioUploaderDelegateImplSingletonModule() {
    }
    
    @Binds
    public abstract AudioUploaderDelegate bindAudioUploaderDelegate(final AudioUploaderDelegateImpl impl);
}
