/*
 * Takes logging events; EventusRegistry holds the one reporter that is set.
 */
package generated

interface EventReporter {
    fun report(event: LoggingEvent)
}
