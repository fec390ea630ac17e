/*
 * Hilt module installed in SingletonComponent that binds LinkParserDelegate to
 * LinkParserDelegateImpl; the private constructor stops instances being created.
 */
package ru.galnelio.feature_editor_ui.delegate.linkParserDelegate;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindLinkParserDelegateImplSingletonModule {
    private AutoBindLinkParserDelegateImplSingletonModule() {
    }

    @Binds
    public abstract LinkParserDelegate bindLinkParserDelegate(LinkParserDelegateImpl impl);
}
