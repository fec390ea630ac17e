package generated

import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.rejected
import com.yandex.xplat.common.resolved
import generated.objects.EventAttribute

/**
 * An analytics event: its name and attributes. report() hands it to the registered reporter;
 * track() reports it once a promise settles, with the time it took or its error.
 */
class EventusEvent private constructor(
    val name: String,
    private val attributes: ValueMapBuilder
) {
    companion object {
        fun create(name: String, attributes: ValueMapBuilder): EventusEvent = EventusEvent(name, attributes)
    }

    fun report() {
        EventusRegistry.reporter()?.report(LoggingEvent(name, attributes.build()))
    }

    fun <T> track(promise: XPromise<T>): XPromise<T> {
        val start = System.currentTimeMillis()
        return promise.thenChain({ value ->
            attributes.addLong(EventAttribute.timespan, System.currentTimeMillis() - start)
            report()
            resolved(value)
        }, { error ->
            attributes.addString(EventAttribute.error, error.message)
            report()
            rejected(error)
        })
    }
}
