/*
 * Runnable that carries one int index to one of three targets, chosen by kind. Kind 0 passes it to
 * an audio event dispatcher's listener, and kind 1 passes it to a font callback. Any other kind
 * applies it to a side sheet's view.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredDispatchTask
implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;

    public DeferredDispatchTask(int n, int n2, Object object) {
        // The constructor takes the index first and the kind second, so callers must keep that
        // order.
        this.kind = n2;
        this.target = object;
        this.index = n;
    }

    @Override
    public final void run() {
        int n = this.kind;
        int n2 = this.index;
        Object object = this.target;
        switch (n) {
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)object;
                View view = (View)sideSheetBehavior.p.get();
                // If sideSheetBehavior.p yields no view, the task does nothing.
                if (view == null) return;
                sideSheetBehavior.z(view, n2, false);
                return;
            }
            case 1: {
                ((ResourcesCompat.FontCallback)object).b(n2);
                return;
            }
            // Kind 0 leaves the switch and reaches the audio listener call below.
            case 0: 
        }
        AudioRendererEventListener audioRendererEventListener = ((AudioRendererEventListener.EventDispatcher)object).b;
        String string = Util.a;
        audioRendererEventListener.d(n2);
    }
}
