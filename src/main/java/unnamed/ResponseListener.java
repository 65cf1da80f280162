/*
 * A callback contract that receives an EventRecord, its EventInternal response and an
 * ErrorCallback3 in a single call.
 */
package unnamed;

public interface ResponseListener {
    void handle(EventRecord eventRecord, EventInternal response, ErrorCallback3 e) ;
}
