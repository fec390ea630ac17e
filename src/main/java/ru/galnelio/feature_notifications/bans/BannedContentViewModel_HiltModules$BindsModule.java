/*
 * A Dagger module that binds BannedContentViewModel.Factory as Object through an abstract @Binds
 * method. It is never instantiated.
 */
package ru.galnelio.feature_notifications.bans;

import dagger.Binds;

@dagger.Module
public abstract class BannedContentViewModel_HiltModules$BindsModule {
    private BannedContentViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract Object bind(BannedContentViewModel.Factory factory);
}
