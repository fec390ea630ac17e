/*
 * Closeable for a retained lifecycle that may only be closed on the main thread and that throws
 * while any listener is still registered.
 */
package unnamed;

import android.os.Looper;

import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import java.io.Closeable;
import java.util.Iterator;

public final class RetainedLifecycleCloser implements Closeable {
    public final RetainedLifecycleImpl lifecycle;

    public RetainedLifecycleCloser(RetainedLifecycleImpl retainedLifecycleImpl) {
        this.lifecycle = retainedLifecycleImpl;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // The main thread is looked up once and cached in the shared ThreadUtil field, so later
        // checks reuse it.
        if (ThreadUtil.mainThread == null) {
            ThreadUtil.mainThread = Looper.getMainLooper().getThread();
        }
        // The thread check runs before the listeners are read, so a call from another thread fails
        // without touching them.
        if (Thread.currentThread() != ThreadUtil.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.lifecycle.listeners.iterator();
        // Any registered listener leads to an error here.
        if (it.hasNext()) {
            throw ThrowHelpers.forIterator(it);
        }
    }
}
