/*
 * Writes a value into a BackgroundThreadStateHandler's field d and calls c.a with the old and new
 * values when they differ. mode decides whether the write requires the counter f to already be
 * zero, or to reach zero after a decrement.
 */
package unnamed;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public final class StateUpdateRunnable implements Runnable {
    public final int mode;
    public final BackgroundThreadStateHandler handler;
    public final Object value;

    public StateUpdateRunnable(final BackgroundThreadStateHandler handler, final Object value, final int mode) {
        this.mode = mode;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Applies the value only while the handler's counter is zero
                final BackgroundThreadStateHandler handler = this.handler;
                if (handler.f == 0) {
                    final Object previous = handler.d;
                    final Object value = this.value;
                    handler.d = value;
                    // previous must be non-null because equals is called on it; a null value
                    // counts as a change.
                    if (!previous.equals(value)) {
                        handler.c.a(previous, value);
                    }
                }
                return;
            }
            default: {
                // Decrements the counter first and applies the value once it reaches zero
                final BackgroundThreadStateHandler handler = this.handler;
                // With f at 2 and two runnables in this mode, the first leaves 1 and writes
                // nothing, and the second reaches 0 and writes its value.
                if (--handler.f == 0) {
                    final Object previous = handler.d;
                    final Object value = this.value;
                    handler.d = value;
                    if (!previous.equals(value)) {
                        handler.c.a(previous, value);
                    }
                }
                return;
            }
        }
    }
}
