/*
 * Immutable snapshot of playback: whether it is playing or loading, a duration and a seek
 * position. New values come from the constructor or from copy$default, which fills any masked
 * field from an existing instance. Equality and hashing both use all four fields, so two states
 * match only when every field matches.
 */
package ru.galnelio.feature_gallery.component;

import unnamed.GeneralUtils;

public final class PlaybackState {

    public static final Companion Companion = new Companion(0);

    /**
     * Shared starting value with a duration of 1 rather than 0, position 0, and both flags false.
     */
    public static final PlaybackState DEFAULT = new PlaybackState(1L, 0L, false, false);

    public final boolean isPlaying;

    public final boolean isLoading;

    public final long durationSec;

    public final long seekPosition;

    /**
     * Argument order is duration, position, playing, loading, which differs from both the field
     * order and the parameter order of copy$default; the second argument becomes seekPosition.
     */
    public PlaybackState(long durationSec, long currentPositionSec, boolean isPlaying, boolean isLoading) {
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.durationSec = durationSec;
        this.seekPosition = currentPositionSec;
    }

    public static final class Companion {
        /**
         * The int argument is ignored; it only selects this public constructor.
         */
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }

    public static PlaybackState copy$default(PlaybackState receiver, boolean isPlaying, boolean isLoading, long durationSec, long seekPosition, int mask) {
        // Each set bit keeps the receiver's value: 1 isPlaying, 2 isLoading, 4 durationSec, 8
        // seekPosition. With mask 5, isPlaying and durationSec come from the receiver, while
        // isLoading and seekPosition take the passed values.
        if ((mask & 1) != 0) {
            isPlaying = receiver.isPlaying;
        }
        if ((mask & 2) != 0) {
            isLoading = receiver.isLoading;
        }
        if ((mask & 4) != 0) {
            durationSec = receiver.durationSec;
        }
        if ((mask & 8) != 0) {
            seekPosition = receiver.seekPosition;
        }
        receiver.getClass();
        return new PlaybackState(durationSec, seekPosition, isPlaying, isLoading);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackState)) return false;

        PlaybackState other0 = (PlaybackState) other;
        if (isPlaying != other0.isPlaying) return false;
        if (isLoading != other0.isLoading) return false;
        if (durationSec != other0.durationSec) return false;
        return seekPosition == other0.seekPosition;
    }

    public final int hashCode() {
        int hash = GeneralUtils.hashCombineLong(GeneralUtils.hashCombineBoolean(Boolean.hashCode(isPlaying) * 31, 31, isLoading), durationSec, 31);
        return Long.hashCode(seekPosition) + hash;
    }

    public final String toString() {
        return "PlaybackState(isPlaying=" + isPlaying + ", isLoading=" + isLoading + ", durationSec=" + durationSec + ", seekPosition=" + seekPosition + ")";
    }
}
