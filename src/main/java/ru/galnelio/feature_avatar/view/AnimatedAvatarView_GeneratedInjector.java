/*
 * Lets the dependency graph fill an AnimatedAvatarView's fields through inject.
 */
package ru.galnelio.feature_avatar.view;

public interface AnimatedAvatarView_GeneratedInjector {
    void inject(AnimatedAvatarView animatedAvatarView);
}
