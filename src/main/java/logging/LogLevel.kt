package logging

/**
 * How much the SDK logs. VERBOSE logs every message, WARNING only warnings and errors, NONE
 * nothing. Parsed from the level name the host sends.
 */
enum class LogLevel {
    /**
     * AuthLogger tests levels only with == and !=, so this order sets no threshold.
     */
    VERBOSE,
    WARNING,
    NONE,
}
