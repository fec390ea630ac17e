package unnamed;

import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that passes the stored Point to the callback. Both kinds behave the same, and the
 * clicked view is ignored.
 */
public final class PointClickListener implements View.OnClickListener {

    public final int kind;
    public final Function1 callback;
    public final Point point;

    public PointClickListener(Function1 function1, Point point, int i) {
        this.kind = i;
        this.callback = function1;
        this.point = point;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.point);
                return;
            default:
                this.callback.invoke(this.point);
                return;
        }
    }
}
