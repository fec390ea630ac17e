/*
 * Mirrors into a shared AtomicBoolean whether the input method insets are currently controllable,
 * updating it on every controllable-insets change.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeControllable;

    /**
     * The flag is owned by the caller and read elsewhere; AtomicBoolean lets other threads see
     * each new value.
     */
    public ImeVisibilityListener(AtomicBoolean imeControllable) {
        this.imeControllable = imeControllable;
    }

    /**
     * For types 9 (bits 8 and 1) the flag becomes true; for 1 or 0 it becomes false.
     */
    @Override // android.view.WindowInsetsController.OnControllableInsetsChangedListener
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int types) {
        // 8 is the IME insets type bit
        this.imeControllable.set((types & 8) != 0);
    }
}
