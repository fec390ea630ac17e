/*
 * Declares per-event aggregation and a flush, each yielding an optional event.
 */
package generated.aggregation

import generated.EventusEvent

interface Aggregator {

    fun aggregate(event: EventusEvent) : EventusEvent?

    fun flush(): EventusEvent?

}
