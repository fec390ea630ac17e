/*
 * Obtains an AndroidMemoryReading by calling the MemoryGaugeCollector's b method with the stored
 * Timer, and appends any non-null result to the collector's b field. Both branches of the switch
 * run the same steps, so type does not change the outcome.
 */
package unnamed;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemoryReadingTask implements Runnable
{
    public final int type;
    public final MemoryGaugeCollector collector;
    /**
     * The same Timer is passed on every run if the task is executed more than once.
     */
    public final Timer timer;

    public MemoryReadingTask(MemoryGaugeCollector memoryGaugeCollector, Timer timer, int type) {
        this.type = type;
        this.collector = memoryGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch(this.type) {
            default:
                MemoryGaugeCollector gaugeCollector = this.collector;
                Timer readingTimer = this.timer;
                AndroidLogger logger = MemoryGaugeCollector.f;
                AndroidMemoryReading reading = gaugeCollector.b(readingTimer);
                // A null reading is dropped, so nothing is added on that run.
                if (reading != null) {
                    gaugeCollector.b.add(reading);
                }
                return;
            case 1:
                MemoryGaugeCollector gaugeCollector2 = this.collector;
                Timer readingTimer2 = this.timer;
                AndroidLogger logger2 = MemoryGaugeCollector.f;
                AndroidMemoryReading reading2 = gaugeCollector2.b(readingTimer2);
                if (reading2 != null) {
                    gaugeCollector2.b.add(reading2);
                }
        }
    }
}
