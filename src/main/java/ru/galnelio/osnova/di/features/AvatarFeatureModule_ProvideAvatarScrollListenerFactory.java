/*
 * Obtains the AvatarScrollListener from the supplied AvatarFeatureModule, runs it through
 * Preconditions.b, then returns that same object; calling with a null module throws
 * NullPointerException.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_avatar.scroll.AvatarScrollListener;

public abstract class AvatarFeatureModule_ProvideAvatarScrollListenerFactory implements Provider {
    public static AvatarScrollListener provideAvatarScrollListener(AvatarFeatureModule avatarFeatureModule) {
        AvatarScrollListener provideAvatarScrollListener = avatarFeatureModule.provideAvatarScrollListener();
        Preconditions.b(provideAvatarScrollListener);
        return provideAvatarScrollListener;
    }
}
