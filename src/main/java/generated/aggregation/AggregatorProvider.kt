/*
 * Declares an event test paired with a factory for an Aggregator.
 */
package generated.aggregation

import generated.EventusEvent

interface AggregatorProvider {

    fun accepts(eventName: EventusEvent): Boolean

    fun getAggregator(): Aggregator

}
