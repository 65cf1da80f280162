/*
 * Implements DataCollectionListener and adds no members or behavior of its own.
 */
package unnamed;

public class DefaultDataCollectionListener implements DataCollectionListener {
}
