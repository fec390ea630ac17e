/*
 * Stand-in for Firebase Performance Monitoring's trace (firebase-perf is not served to this
 * build): it times the span between start and stop and counts its metrics, on the device only.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startTimeMs = -1;
    private long durationMs = -1;

    public Trace(String name) {
        this.name = name;
    }

    /** A trace runs once: a second start, as in the library, is ignored. */
    public synchronized void start() {
        if (startTimeMs >= 0) return;
        startTimeMs = SystemClock.elapsedRealtime();
    }

    /** Stopping a trace that never started, or stopping it twice, is ignored. */
    public synchronized void stop() {
        if (startTimeMs < 0 || durationMs >= 0) return;
        durationMs = SystemClock.elapsedRealtime() - startTimeMs;
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current == null ? 0L : current) + incrementBy);
    }
}
