/*
 * Contract for a request that can be cancelled, runs synchronously to a JSON result, reports
 * whether it is active and takes a listener.
 */
package unnamed;

public interface RequestHandler {
    void cancel();

    JsonObject execute() throws WrappedException2;

    boolean isActive();

    void setListener(SensorReading listener);
}
