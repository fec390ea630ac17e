/*
 * Supplies the subscriptions tag String read from the shared RepoModule.instance. The same value
 * can be reached through the static method or through get(), which only delegates to it.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepoModule_ProvideSubscriptionsTagFactory implements Provider {
    public static String provideSubscriptionsTag() {
        return Preconditions.c(RepoModule.instance.getSubscriptionsTag());
    }

    @Override
    public String get() {
        return provideSubscriptionsTag();
    }
}
