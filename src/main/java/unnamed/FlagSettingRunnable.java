/*
 * Sets the shared AtomicBoolean to true when run. Both switch branches do the same thing, so
 * variant does not change the result, and running it again leaves the flag true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSettingRunnable implements Runnable {
    public final AtomicBoolean flag;
    public final int variant;

    public FlagSettingRunnable(AtomicBoolean flag, int variant) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.flag.set(true);
                return;
            default:
                this.flag.set(true);
                return;
        }
    }
}
