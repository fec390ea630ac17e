package generated

/**
 * An event as the reporter gets it.
 */
class LoggingEvent(val name: String, val attributes: Map<String, Any>)
