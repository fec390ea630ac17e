package ru.galnelio.feature_avatar.player;

import org.jetbrains.annotations.Nullable;

/**
 * getPlayableView gives null when the holder has no avatar view to play (callers skip it).
 */
public interface PlayableAvatarViewHolder {
   @Nullable
   PlayableView getPlayableView();
}
