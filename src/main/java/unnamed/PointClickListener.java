/*
 * Click handler that passes a fixed point to a callback and discards the callback's result. Both
 * branches of the kind switch make the same call, so every kind behaves alike.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PointClickListener implements View.OnClickListener {

    public final int kind;
    public final Function1 callback;
    public final Point point;

    public PointClickListener(Function1 callback, Point point, int kind) {
        this.kind = kind;
        this.callback = callback;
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
