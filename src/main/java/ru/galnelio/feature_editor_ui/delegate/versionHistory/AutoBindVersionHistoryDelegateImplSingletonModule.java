/*
 * Hilt module installed in SingletonComponent that binds VersionHistoryDelegate to
 * VersionHistoryDelegateImpl; the private constructor stops instances being created.
 */
package ru.galnelio.feature_editor_ui.delegate.versionHistory;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindVersionHistoryDelegateImplSingletonModule {
    @Binds
    public abstract VersionHistoryDelegate bindVersionHistoryDelegate(VersionHistoryDelegateImpl impl);

    private AutoBindVersionHistoryDelegateImplSingletonModule() {
    }
}
