package ru.galnelio.feature_editor_ui.delegate.audioUploader;

import dagger.Binds;

@dagger.Module
public abstract class AutoBindAudioUploaderDelegateImplSingletonModule
{
    private AutoBindAudioUploaderDelegateImplSingletonModule() {
    }
    
    @Binds
    public abstract AudioUploaderDelegate bindAudioUploaderDelegate(final AudioUploaderDelegateImpl impl);
}
