package ru.galnelio.feature_avatar.compose;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

import ru.galnelio.feature_avatar.AvatarPlayerManager;

/**
 * The application graph's AvatarPlayerManager, which the composables that play avatars take from
 * it. Implementations must return a non-null AvatarPlayerManager, per the NotNull annotation.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AvatarPlayerManagerEntryPoint {
   @NotNull
   AvatarPlayerManager getAvatarPlayerManager();
}
