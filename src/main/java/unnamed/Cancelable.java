/*
 * Lets a pending operation be given a deadline timestamp or be cancelled.
 */
package unnamed;

public interface Cancelable {
    void setDeadline( long timestamp );
    void cancel();
}
