/*
 * Global layout listener with two roles chosen by constructor. On each layout pass, kind 0 removes
 * a FirstDrawDoneListener from the view's tree observer as a draw listener, and kind 1 writes a
 * Boolean derived from the view's window insets into a Compose MutableState.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.perf.util.FirstDrawDoneListener;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View view;
    public final Object target;

    public LayoutListener(View view, MutableState target) {
        this.kind = 1;
        this.view = view;
        this.target = target;
    }

    public LayoutListener(FirstDrawDoneListener target, View view) {
        this.kind = 0;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0: {
                FirstDrawDoneListener listener = (FirstDrawDoneListener) this.target;
                listener.getClass();
                this.view.getViewTreeObserver().removeOnDrawListener(listener);
                return;
            }
            default: {
                MutableState state = (MutableState) this.target;
                // If ViewCompat.o yields null, the state is set to true rather than left
                // unchanged.
                WindowInsetsCompat windowInsetsCompat = ViewCompat.o(this.view);
                // 8 is the IME inset type
                state.setValue(windowInsetsCompat != null ? windowInsetsCompat.q(8) : true);
                return;
            }
        }
    }
}
