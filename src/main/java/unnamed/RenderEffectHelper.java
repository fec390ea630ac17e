/*
 * Static wrappers that each make one Android platform call for graphics, text, scroll capture or
 * jobs. They create blur and offset render effects and apply or clear an effect on a RenderNode or
 * an image view. They also shape a single space to reach its font, build a ScrollCaptureTarget for
 * a Compose view and mark a job as expedited.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.AndroidComposeView;

public abstract class RenderEffectHelper {
    public static RenderEffect offsetEffect() {
        // A zero offset on both axes yields an effect that leaves content where it is.
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static Font.Builder fontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font firstFont(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes the one character at index 0, with context 0 to 1, at origin 0,0 and left to
        // right, using the paint's text settings.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static ScrollCaptureTarget scrollCaptureTarget(AndroidComposeView androidComposeView, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(androidComposeView, rect, point, scrollCaptureCallback);
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setNodeRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void clearRenderEffect(AppCompatImageView appCompatImageView) {
        // Passing null removes any render effect previously set on the view.
        appCompatImageView.setRenderEffect(null);
    }

    public static RenderEffect strongBlurEffect() {
        // Both blur helpers use the same radius on x and y and CLAMP tile mode, which extends edge
        // pixels past the bounds; this one uses three times the radius of lightBlurEffect (60
        // versus 20).
        return RenderEffect.createBlurEffect(60.0f, 60.0f, Shader.TileMode.CLAMP);
    }

    public static RenderEffect lightBlurEffect() {
        return RenderEffect.createBlurEffect(20.0f, 20.0f, Shader.TileMode.CLAMP);
    }
}
