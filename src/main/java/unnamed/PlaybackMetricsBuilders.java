/*
 * Static forwards to setters of the platform PlaybackMetrics.Builder and TrackChangeEvent.Builder,
 * each passing its value through unchanged. Two helpers stamp a fixed player name or version
 * string and return the builder, so those calls can be chained.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class PlaybackMetricsBuilders {
    /**
     * These setter helpers return void even though the platform setters return the builder, so
     * only withPlayerName and withPlayerVersion can be chained.
     */
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int audioUnderrunCount) {
        builder.setAudioUnderrunCount(audioUnderrunCount);
    }


    /**
     * Channel count and height go to a TrackChangeEvent.Builder, and all other values go to a
     * PlaybackMetrics.Builder, so each helper needs the matching builder type.
     */
    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }


    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }


    public static void setHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }


    /**
     * Byte count and transfer duration take long values; every other count here is an int.
     */
    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }


    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long networkTransferDurationMillis) {
        builder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
    }


    public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }


    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
        builder.setVideoFramesDropped(videoFramesDropped);
    }


    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
        builder.setVideoFramesPlayed(videoFramesPlayed);
    }


    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        // The name is the fixed string "AndroidXMedia3" and does not depend on any input.
        return builder.setPlayerName("AndroidXMedia3");
    }


    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        // The version string is fixed in code and does not depend on any input.
        return builder.setPlayerVersion("1.9.0");
    }
}
