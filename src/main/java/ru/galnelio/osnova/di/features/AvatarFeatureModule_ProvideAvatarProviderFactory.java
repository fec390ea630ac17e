/*
 * Static helper that asks the given AvatarFeatureModule for its AvatarProvider, passes the result
 * through Preconditions.b and returns it; a null module throws NullPointerException.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_avatar.provider.AvatarProvider;

public abstract class AvatarFeatureModule_ProvideAvatarProviderFactory implements Provider {
    public static AvatarProvider provideAvatarProvider(AvatarFeatureModule avatarFeatureModule) {
        AvatarProvider provideAvatarProvider = avatarFeatureModule.provideAvatarProvider();
        Preconditions.b(provideAvatarProvider);
        return provideAvatarProvider;
    }
}
