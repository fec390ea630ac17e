/*
 * Gathers one-line static wrappers around Android framework constructors and setters for
 * notifications, font fallback, render nodes, media sessions and surface transactions. Each method
 * makes a single framework call and keeps no state.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.SurfaceControl;

public abstract class PlatformNodeFactory {
    public static void setGmsNotificationDelegate(NotificationManager manager) {
        // Registers a fixed package name as the notification delegate; clearNotificationDelegate
        // below undoes it by passing null.
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String familyName) {
        builder.setSystemFallback(familyName);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static RenderNode createOffscreenLayerNode() {
        // The strings given to RenderNode are debug names only; they do not affect drawing.
        return new RenderNode("OffscreenLayer.main");
    }

    public static RenderNode createShadowLayerNode() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setNodePosition(RenderNode node, int width, int height) {
        // Left and top are fixed at 0, so width and height become the right and bottom edges.
        node.setPosition(0, 0, width, height);
    }

    /**
     * Only forwards its arguments; sessionInfo goes to the framework constructor as is.
     */
    public static MediaSession createMediaSession(Context context, String tag, Bundle sessionInfo) {
        return new MediaSession(context, tag, sessionInfo);
    }

    public static SurfaceControl.Transaction createSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }
}
