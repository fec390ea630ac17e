/*
 * Creates threads that carry the stored name, with the priority chosen by mode.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final String threadName;

    public NamedThreadFactory(String threadName, int mode) {
        this.mode = mode;
        this.threadName = threadName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Thread thread = new Thread(runnable, this.threadName);
                // 10 is Thread.MAX_PRIORITY and applies only in mode 0. Other modes keep the
                // priority inherited from the creating thread.
                thread.setPriority(10);
                return thread;
            default:
                String ignored = Util.a;
                return new Thread(runnable, this.threadName);
        }
    }
}
