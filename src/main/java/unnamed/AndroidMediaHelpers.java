/*
 * Static one-call wrappers over Android platform APIs that keep no state between calls. The media
 * metrics helpers work in two steps. A new...Builder method creates a PlaybackMetrics,
 * PlaybackErrorEvent, NetworkEvent or TrackChangeEvent builder, the caller passes that builder
 * back into the matching apply methods, which change it in place and return nothing, and the
 * caller then builds it. The other helpers make a blur RenderEffect, queue a SurfaceControl
 * transaction for the next draw, turn on text classification in a selection request and test a log
 * session id.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.textclassifier.TextSelection;

/**
 * Declared abstract and given only static methods, so callers use it without creating instances.
 */
public abstract class AndroidMediaHelpers {
    public static void applyPlaybackType(final PlaybackMetrics.Builder builder, final int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static void applyLanguageRegion(final TrackChangeEvent.Builder builder, final String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

    public static RenderEffect createBlurEffect(final float radiusX, final float radiusY, final RenderEffect inputEffect) {
        // CLAMP repeats the edge pixels beyond the bounds while blurring, and the blur is applied
        // on top of inputEffect.
        return RenderEffect.createBlurEffect(radiusX, radiusY, inputEffect, Shader.TileMode.CLAMP);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    /**
     * The track type is fixed when the builder is created; no apply method here changes it.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(final int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static void applyStreamType(final PlaybackMetrics.Builder builder, final int streamType) {
        builder.setStreamType(streamType);
    }

    public static void applyMediaDurationMillis(final PlaybackMetrics.Builder builder, final long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }

    public static void applyDefaultTrackState(final TrackChangeEvent.Builder builder) {
        // Always sets the off state; no helper here sets any other track state.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void applyVideoFrameRate(final TrackChangeEvent.Builder builder, final float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    public static void applyAudioSampleRate(final TrackChangeEvent.Builder builder, final int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void applyLanguage(final TrackChangeEvent.Builder builder, final String language) {
        builder.setLanguage(language);
    }

    public static void applyTransactionOnDraw(final AttachedSurfaceControl attachedSurfaceControl, final SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static void enableTextClassification(final TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    public static boolean isNoneSession(LogSessionId logSessionId) {
        // Compares with equals against the platform's none constant, so a null argument throws
        // NullPointerException.
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
