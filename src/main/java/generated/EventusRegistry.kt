package generated

/**
 * Where events are reported to; nothing is reported until a reporter is set.
 */
object EventusRegistry {
    @Volatile
    private var eventReporter: EventReporter? = null

    fun setEventReporter(reporter: EventReporter) {
        eventReporter = reporter
    }

    fun reporter(): EventReporter? = eventReporter
}
