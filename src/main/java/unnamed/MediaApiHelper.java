/*
 * Static one-line wrappers around the platform types TrackChangeEvent.Builder,
 * PlaybackStateEvent.Builder, ContentInfo.Builder and ForegroundServiceStartNotAllowedException.
 * Each method sets one builder field, creates a builder, or tests or reads a foreground-service
 * exception. These platform classes exist only from API level 31, so callers must reach these
 * methods only on devices at that level or above. None of the methods keeps state.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.ClipData;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class MediaApiHelper
{
    public static void applyBitrate(final TrackChangeEvent.Builder builder, final int bitrate) {
        builder.setBitrate(bitrate);
    }
    
    public static void applySampleMimeType(final TrackChangeEvent.Builder builder, final String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }
    
    public static void applyWidth(final TrackChangeEvent.Builder builder, final int width) {
        builder.setWidth(width);
    }
    
    public static void applyCodecName(final TrackChangeEvent.Builder builder, final String codecName) {
        builder.setCodecName(codecName);
    }
    
    /**
     * The cast throws ClassCastException for any other IllegalStateException, so
     * isForegroundServiceException should be checked first.
     */
    public static ForegroundServiceStartNotAllowedException castForegroundServiceException(final IllegalStateException ex) {
        return (ForegroundServiceStartNotAllowedException)ex;
    }
    
    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
    
    /**
     * source goes straight to the platform builder, which expects one of ContentInfo's SOURCE_
     * values.
     */
    public static ContentInfo.Builder createContentInfoBuilder(final ClipData clipData, final int source) {
        return new ContentInfo.Builder(clipData, source);
    }
    
    /**
     * Returns the platform message, which may be null.
     */
    public static String getExceptionMessage(final ForegroundServiceStartNotAllowedException ex) {
        return ex.getMessage();
    }
    
    /**
     * Always sets TRACK_STATE_ON; this class has no method that sets the off state.
     */
    public static void applyTrackStateDefault(final TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }
    
    public static void applyTrackChangeReason(final TrackChangeEvent.Builder builder, final int trackChangeReason) {
        builder.setTrackChangeReason(trackChangeReason);
    }
    
    public static void applyContainerMimeType(final TrackChangeEvent.Builder builder, final String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }
    
    public static void applyFlags(final ContentInfo.Builder builder, final int flags) {
        builder.setFlags(flags);
    }
    
    public static void applyLinkUri(final ContentInfo.Builder builder, final Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
    
    public static void applyExtras(final ContentInfo.Builder builder, final Bundle extras) {
        builder.setExtras(extras);
    }
    
    public static boolean isForegroundServiceException(final IllegalStateException ex) {
        return ex instanceof ForegroundServiceStartNotAllowedException;
    }
}
