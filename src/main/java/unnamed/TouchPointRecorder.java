/*
 * Touch listener that records the screen position of a finger-down event into a Point, reusing a
 * supplied int array for the view's screen location. Both kind branches run the same code. It
 * always returns false, so the event is never consumed by this listener.
 */
package unnamed;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

public final class TouchPointRecorder implements View.OnTouchListener {
    public final int kind;
    /**
     * Must hold at least two ints, because getLocationOnScreen writes x and y into it on every
     * down event.
     */
    public final int[] location;
    public final Point point;

    public TouchPointRecorder(int[] location, Point point, int kind) {
        this.kind = kind;
        this.location = location;
        this.point = point;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int[] location = this.location;
                    view.getLocationOnScreen(location);
                    // The stored point is the view's on-screen origin plus the event's
                    // view-relative coordinates cast to int. For example, a view at (100, 200)
                    // touched at (12.7, 5.2) stores (112, 205).
                    this.point.set(location[0] + ((int) motionEvent.getX()), location[1] + ((int) motionEvent.getY()));
                    return false;
                }
                return false;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int[] location = this.location;
                    view.getLocationOnScreen(location);
                    this.point.set(location[0] + ((int) motionEvent.getX()), location[1] + ((int) motionEvent.getY()));
                    return false;
                }
                return false;
        }
    }
}
