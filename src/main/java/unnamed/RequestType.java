/*
 * Five constants named after connection and call methods; the empty constructor adds no state.
 */
package unnamed;

public enum RequestType {
    getInputStream,
    getOutputStream,
    getResponseCode,
    execute,
    enqueue;

    RequestType() {
    }
}
