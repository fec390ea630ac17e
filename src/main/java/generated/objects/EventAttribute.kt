/*
 * Exposes fixed attribute key strings for events through read-only companion properties backed by
 * private constants, so callers read the keys without an instance.
 */
package generated.objects

open class EventAttribute {
    companion object {
        /**
         * The type, name and source keys carry an event_ prefix, while error, event, reason and
         * timespan match their property names.
         */
        private val TYPE_KEY = "event_type"

        private val SOURCE_KEY = "event_source"

        private val NAME_KEY = "event_name"

        private val TIMESPAN_KEY = "timespan"

        private val ERROR_KEY = "error"

        private val REASON_KEY = "reason"

        private val EVENT_KEY = "event"

        /**
         * Each getter returns its constant, so for example EventAttribute.type yields
         * "event_type".
         */
        val error: String get() {
            return ERROR_KEY
        }

        val event: String get() {
            return EVENT_KEY
        }

        val name: String get() {
            return NAME_KEY
        }

        val source: String get() {
            return SOURCE_KEY
        }

        val type: String get() {
            return TYPE_KEY
        }

        val reason: String get() {
            return REASON_KEY
        }

        val timespan: String get() {
            return TIMESPAN_KEY
        }
    }
}
