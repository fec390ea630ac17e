/*
 * Packs a receiver and one argument into a Runnable, so the paired call runs wherever and whenever
 * the Runnable is executed. Action selects how both objects are cast and what is done with them.
 * Seventeen cases cover player views, background-work bookkeeping, fonts, video surfaces, future
 * cancellation, video renderer events, motion view tags and several analytics calls. Both objects
 * must have the runtime types the chosen case casts to, or run throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.room.TransactionExecutor;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import io.appmetrica.analytics.billinginterface.internal.ProductInfo;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DispatchRunnable2 implements Runnable {
    public final int action;
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable2(Object receiver, Object argument, int action) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Both objects go unchanged to PlayerView's static a method.
                PlayerView.a((PlayerView) this.receiver, (Bitmap) this.argument);
                return;
            case 1:
                Processor processor = (Processor) this.receiver;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) this.argument;
                // Holds the monitor of processor.k for the whole loop, so other code locking the
                // same object waits while the list in processor.j is walked. Each
                // ExecutionListener gets b(id, false) in list order.
                synchronized (processor.k) {
                    ArrayList arrayList = processor.j;
                    // Size is read once before the loop, so the loop relies on the lock to keep
                    // the list from changing meanwhile.
                    int size = arrayList.size();
                    int i = 0;
                    while (i < size) {
                        ((ExecutionListener) arrayList.get(i)).b(workGenerationalId, false);
                        i++;
                    }
                }
                return;
            // Passes the Typeface to the FontCallback's c method.
            case 2:
                ((ResourcesCompat.FontCallback) this.receiver).c((Typeface) this.argument);
                return;
            case 3:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.receiver;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture previousTexture = sphericalGLSurfaceView.g;
                Surface previousSurface = sphericalGLSurfaceView.h;
                // A fresh Surface is built over the new texture before the fields change.
                Surface newSurface = new Surface(surfaceTexture);
                sphericalGLSurfaceView.g = surfaceTexture;
                sphericalGLSurfaceView.h = newSurface;
                // Every VideoSurfaceListener is handed the new Surface before anything old is
                // released, so listeners move off the previous surface first.
                Iterator it = sphericalGLSurfaceView.a.iterator();
                while (it.hasNext()) {
                    ((SphericalGLSurfaceView.VideoSurfaceListener) it.next()).u(newSurface);
                }
                // The old texture and surface are released only after the swap. On the first call
                // both are null and nothing is released.
                if (previousTexture != null) {
                    previousTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                    return;
                }
                return;
            case 4:
                ((TimeLimiter) this.receiver).b.a((StartStopToken) this.argument, 3);
                return;
            case 5:
                Runnable runnable = (Runnable) this.receiver;
                TransactionExecutor transactionExecutor = (TransactionExecutor) this.argument;
                // transactionExecutor.a() runs in finally, so it is called whether runnable
                // returns or throws, and any exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    transactionExecutor.a();
                }
            case 6:
                SettableFuture settableFuture = (SettableFuture) this.receiver;
                ListenableFuture listenableFuture = (ListenableFuture) this.argument;
                String str = Util.a;
                // Propagates cancellation one way only. The other future is cancelled with
                // mayInterruptIfRunning false, so a running task is not interrupted, and if
                // settableFuture is not cancelled nothing happens.
                if (settableFuture.isCancelled()) {
                    listenableFuture.cancel(false);
                    return;
                }
                return;
            case 7:
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.receiver;
                CodecParameters codecParameters = (CodecParameters) this.argument;
                // Cases 7 to 10 each read the listener from eventDispatcher.b and forward one
                // value to it on whatever thread this Runnable runs on.
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.b;
                String str2 = Util.a;
                videoRendererEventListener.c(codecParameters);
                return;
            case 8:
                VideoRendererEventListener.EventDispatcher eventDispatcher2 = (VideoRendererEventListener.EventDispatcher) this.receiver;
                VideoSize videoSize = (VideoSize) this.argument;
                VideoRendererEventListener videoRendererEventListener2 = eventDispatcher2.b;
                String str3 = Util.a;
                videoRendererEventListener2.a(videoSize);
                return;
            case 9:
                VideoRendererEventListener.EventDispatcher eventDispatcher3 = (VideoRendererEventListener.EventDispatcher) this.receiver;
                Exception exc = (Exception) this.argument;
                VideoRendererEventListener videoRendererEventListener3 = eventDispatcher3.b;
                String str4 = Util.a;
                videoRendererEventListener3.B(exc);
                return;
            case 10:
                VideoRendererEventListener.EventDispatcher eventDispatcher4 = (VideoRendererEventListener.EventDispatcher) this.receiver;
                String value = (String) this.argument;
                VideoRendererEventListener videoRendererEventListener4 = eventDispatcher4.b;
                String str6 = Util.a;
                videoRendererEventListener4.b(value);
                return;
            case 11:
                ViewTransition viewTransition = (ViewTransition) this.receiver;
                View[] viewArr = (View[]) this.argument;
                // A value of -1 in p or q skips that step. When p is set, each view gets its own
                // System.nanoTime() reading stored under tag key p.
                if (viewTransition.p != -1) {
                    for (View view : viewArr) {
                        view.setTag(viewTransition.p, Long.valueOf(System.nanoTime()));
                    }
                }
                // When q is set, the tag under key q is cleared on every view. Both steps can run,
                // with p first.
                if (viewTransition.q != -1) {
                    int length2 = viewArr.length;
                    for (int i2 = 0; i2 < length2; i2++) {
                        viewArr[i2].setTag(viewTransition.q, null);
                    }
                    return;
                }
                return;
            case 12:
                // Cases 12 to 16 pass receiver and argument unchanged to static helpers of the
                // analytics library.
                io.appmetrica.analytics.impl.cd.a((io.appmetrica.analytics.impl.cd) this.receiver, (List) this.argument);
                return;
            case 13:
                io.appmetrica.analytics.impl.hg.a((io.appmetrica.analytics.impl.ig) this.receiver,
                        (io.appmetrica.analytics.impl.sg) this.argument);
                return;
            case 14:
                io.appmetrica.analytics.impl.ig.b((io.appmetrica.analytics.impl.sg) this.receiver, (Throwable) this.argument);
                return;
            case 15:
                io.appmetrica.analytics.billing.impl.j.a((io.appmetrica.analytics.billing.impl.j) this.receiver,
                        (ProductInfo) this.argument);
                return;
            default:
                io.appmetrica.analytics.idsync.impl.n.a((io.appmetrica.analytics.idsync.impl.n) this.receiver,
                        (RequestConfig) this.argument);
                return;
        }
    }
}
