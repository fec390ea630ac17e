/*
 * Static wrappers for newer Android framework calls: package-manager flag objects, boring-text
 * metrics and layouts, an editor bounds builder, and back-callback registration. The methods share
 * no state and can be called in any order.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatHelpers {
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        // GET_META_DATA widens to long because ApplicationInfoFlags.of takes a long bit mask.
        long flags = PackageManager.GET_META_DATA;
        return PackageManager.ApplicationInfoFlags.of(flags);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        // Zero asks for no extra resolve flags.
        int flags = 0;
        return PackageManager.ResolveInfoFlags.of(flags);
    }

    public static BoringLayout.Metrics createBoringMetrics(CharSequence text,
                                                           TextPaint textPaint,
                                                           TextDirectionHeuristic textDir) {
        // Passing null metrics makes isBoring allocate a new Metrics, and true turns on fallback
        // line spacing. The call returns null when the text is not boring, so callers must check
        // the result before building a layout.
        return BoringLayout.isBoring(text, textPaint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text,
                                                  TextPaint textPaint,
                                                  int textWidth,
                                                  Layout.Alignment textAlignment,
                                                  BoringLayout.Metrics metrics,
                                                  boolean includePad,
                                                  TextUtils.TruncateAt ellipsize,
                                                  int ellipsizedWidth) {
        // A spacing multiplier of 1.0 with 0.0 extra keeps the font's own line height. The
        // trailing true turns on fallback line spacing, matching the metrics produced by
        // createBoringMetrics.
        return new BoringLayout(text, textPaint, textWidth, textAlignment, 1.0f, 0.0f,
                metrics, includePad, ellipsize, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        // The cast throws ClassCastException when the object does not implement
        // OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
                                            androidx.appcompat.app.c callback) {
        // At PRIORITY_OVERLAY the callback gets back events ahead of default-priority callbacks
        // for as long as it stays registered.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
