/*
 * Accepts no event and hands out a new pass-through EmptyAggregator on each request.
 */
package generated.aggregation

import generated.EventusEvent

open class EmptyAggregatorProvider : AggregatorProvider {
    override fun accepts(eventName: EventusEvent): Boolean {
        return false
    }

    override fun getAggregator(): Aggregator {
        return EmptyAggregator()
    }
}
