package ru.galnelio.feature_avatar.compose;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_avatar.AvatarPlayerManager;

/**
 * Implementations must return a non-null AvatarPlayerManager, per the NotNull annotation.
 */
public interface AvatarPlayerManagerEntryPoint {
   @NotNull
   AvatarPlayerManager getAvatarPlayerManager();
}
