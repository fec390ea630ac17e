/*
 * Wraps a click listener so that taps coming too soon after an accepted tap are dropped. The last
 * accepted time is static, so all handler instances share one throttle window.
 */
package ru.galnelio.core_utils.view;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SafeClickHandler {
    public static final Companion companion = new Companion(0);

    public static long lastClickTime;
    public final Function1 listener;

    public SafeClickHandler(Function1 listener) {
        this.listener = listener;
    }

    /**
     * Passes the click on unless one was accepted within the last 200 ms, by any handler.
     */
    public final void handleEvent(View view) {
        long now = SystemClock.elapsedRealtime();
        // The comparison is strict, so a tap exactly 200 ms after the last one is dropped: with
        // last 1000 and now 1200, 1000 < 1000 fails.
        if (lastClickTime < now - 200) {
            listener.invoke(view);
            lastClickTime = now;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }
}
