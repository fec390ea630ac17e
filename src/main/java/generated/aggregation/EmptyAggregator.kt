/*
 * Passes each event through unchanged and has nothing to flush, so flush returns null.
 */
package generated.aggregation

import generated.EventusEvent

open class EmptyAggregator : Aggregator {
    override fun aggregate(event: EventusEvent) : EventusEvent? {
        return event
    }

    override fun flush(): EventusEvent? {
        return null
    }
}
