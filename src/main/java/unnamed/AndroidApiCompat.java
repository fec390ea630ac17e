/*
 * Gathers static forwarders to Android framework calls for accessibility, graphics, audio
 * builders, tracing, views and service binding. Apart from the empty doNothing, every method makes
 * exactly one platform call and returns that call's result, if it has one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.os.Trace;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.concurrent.ExecutorService;

public abstract class AndroidApiCompat {
    /**
     * Asks for the user's preferred timeout for content that holds both text and controls, with
     * 10000 ms as the original value to adjust.
     */
    public static int recommendedTimeout(AccessibilityManager accessibilityManager) {
        return accessibilityManager.getRecommendedTimeoutMillis(
            10000,
            AccessibilityManager.FLAG_CONTENT_TEXT |
                AccessibilityManager.FLAG_CONTENT_CONTROLS
        );
    }

    public static void doNothing() {
    }

    public static BlendModeColorFilter blendColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void setHapticMuted(AudioAttributes.Builder builder, boolean muted) {
        builder.setHapticChannelsMuted(muted);
    }

    public static void setOffloadEnabled(AudioTrack.Builder builder, boolean enabled) {
        builder.setOffloadedPlayback(enabled);
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    /**
     * Takes the value first and the name second, the reverse of Trace.setCounter's own order.
     */
    public static void setTraceCounter(long traceCounter, String traceName) {
        Trace.setCounter(traceName, traceCounter);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static boolean bindServiceOnExecutor(
        Context context,
        Intent service,
        ExecutorService executor,
        ServiceConnection connection
    ) {
        // BIND_AUTO_CREATE creates the service if it is not running, and the connection callbacks
        // run on the given executor.
        return context.bindService(
            service,
            Context.BIND_AUTO_CREATE,
            executor,
            connection
        );
    }
}
