package ru.galnelio.feature_avatar.player;

import org.jetbrains.annotations.NotNull;

/**
 * getPlayableView must return non-null, per its NotNull annotation.
 */
public interface PlayableAvatarViewHolder {
   @NotNull
   PlayableView getPlayableView();
}
