/*
 * Log severities, with priority rising from ERROR at 0 to VERBOSE at 3.
 */
package unnamed;

public enum LogLevel {
    ERROR(0),
    WARNING(1),
    INFO(2),
    VERBOSE(3);

    public final int priority;

    LogLevel(int i) {
        this.priority = i;
    }
}
