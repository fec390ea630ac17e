/*
 * Static wrappers over platform APIs: builders for text classification and text selection
 * requests, a cutout setting for window layout params, a RemoteUserInfo construction, and two
 * empty methods.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextSelection;

public abstract class TextApiHelper {
    // Intentionally empty.
    public static void noOp() {
    }

    /**
     * Callers pass start and end before the text; the platform builder takes the text first, so
     * the arguments are reordered here, and the selection builder below does the same.
     */
    public static TextClassification.Request.Builder newClassificationRequestBuilder(int start, int end, CharSequence text) {
        return new TextClassification.Request.Builder(text, start, end);
    }

    public static TextSelection.Request.Builder newSelectionRequestBuilder(int start, int end, CharSequence text) {
        return new TextSelection.Request.Builder(text, start, end);
    }

    // Intentionally empty.
    public static void noOpCompat() {
    }

    public static void enableLayoutInDisplayCutout(WindowManager.LayoutParams layoutParams) {
        // SHORT_EDGES lets the window extend into a display cutout along the screen's short edges.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * The platform constructor takes (packageName, pid, uid).
     */
    public static void newRemoteUserInfo(int pid, int uid, String packageName) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
