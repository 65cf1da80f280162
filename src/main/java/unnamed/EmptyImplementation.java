/*
 * Implements Component while declaring no fields or methods of its own.
 */
package unnamed;

public class EmptyImplementation implements Component {
}
