/*
 * A mutable holder for one Tracker reference, null until assigned.
 */
package unnamed;

public class TrackerHolder {

    public Tracker tracker;
}
