/*
 * Each static method makes one platform call that exists only on newer Android releases. Calling
 * one on an older release fails at runtime, so callers must check the SDK level first.
 */
package unnamed;

import android.app.ActivityOptions;
import android.view.SurfaceView;
import android.widget.EditText;
import android.window.SurfaceSyncGroup;

import com.google.android.material.search.SearchBar;

public abstract class ViewCompatHelpers {
    public static ActivityOptions setBackgroundActivityStartMode(ActivityOptions activityOptions) {
        // Allows background activity starts for pending intents sent with these options, and
        // returns the options object the setter returns.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static SurfaceSyncGroup createSyncGroup() {
        // Each call creates a new group with the same fixed name.
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void setSurfaceLifecycle(SurfaceView surfaceView) {
        // The surface then follows the view's attachment to a window rather than its visibility.
        surfaceView.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
    }

    public static void enableHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingOffsets(
            SearchBar layout, float leftOffset, float rightOffset) {
        // Top and bottom offsets are 0, so only the left and right edges of the handwriting area
        // are extended.
        layout.setHandwritingBoundsOffsets(leftOffset, 0, rightOffset, 0);
    }
}
