/*
 * Takes one CPU reading from a Firebase Performance CpuGaugeCollector at the stored Timer. When a
 * reading comes back, it is appended to the collector's cpuMetricReadings. Both selector branches
 * do the same work; the selector only decides which case label runs.
 */
package unnamed;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

public final class CpuGaugeCollectionTask implements Runnable {

    public final int selector;
    public final CpuGaugeCollector collector;
    public final Timer timer;

    public CpuGaugeCollectionTask(final CpuGaugeCollector collector, final Timer timer, final int selector) {
        this.selector = selector;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            default: {
                final AndroidLogger logger = CpuGaugeCollector.logger;
                final CpuMetricReading reading = this.collector.syncCollectCpuMetric(this.timer);
                // A null reading is skipped, so the collection grows only by non-null readings.
                if (reading != null) {
                    this.collector.cpuMetricReadings.add(reading);
                }
                return;
            }
            case 0: {
                final AndroidLogger logger2 = CpuGaugeCollector.logger;
                final CpuMetricReading reading2 = this.collector.syncCollectCpuMetric(this.timer);
                if (reading2 != null) {
                    this.collector.cpuMetricReadings.add(reading2);
                }
                return;
            }
        }
    }
}
