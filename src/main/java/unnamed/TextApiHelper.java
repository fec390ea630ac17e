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
     * The builders take (text, start, end) while this helper takes (start, end, text); the
     * reordering here keeps callers' argument order.
     */
    public static TextClassification.Request.Builder newClassificationRequestBuilder(int i, int i2, CharSequence charSequence) {
        return new TextClassification.Request.Builder(charSequence, i, i2);
    }

    public static TextSelection.Request.Builder newSelectionRequestBuilder(int i, int i2, CharSequence charSequence) {
        return new TextSelection.Request.Builder(charSequence, i, i2);
    }

    // Intentionally empty.
    public static void noOpCompat() {
    }

    public static void enableLayoutInDisplayCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    /**
     * The platform constructor takes (packageName, pid, uid), so i is the pid and i2 the uid.
     */
    public static void newRemoteUserInfo(int i, int i2, String str) {
        new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }
}
