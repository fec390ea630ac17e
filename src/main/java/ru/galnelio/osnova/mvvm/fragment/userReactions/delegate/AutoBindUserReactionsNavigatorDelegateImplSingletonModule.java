/*
 * Dagger module installed in Hilt's SingletonComponent; its @Binds method supplies
 * UserReactionsNavigatorDelegateImpl wherever UserReactionsNavigatorDelegate is injected, and the
 * private constructor stops anyone creating an instance.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions.delegate;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindUserReactionsNavigatorDelegateImplSingletonModule {
    private AutoBindUserReactionsNavigatorDelegateImplSingletonModule() {
    }

    @Binds
    public abstract UserReactionsNavigatorDelegate bindUserReactionsNavigatorDelegate(
            UserReactionsNavigatorDelegateImpl userReactionsNavigatorDelegateImpl);
}
