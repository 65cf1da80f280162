/*
 * Final, empty subclass of DataHolder that adds no fields or behavior.
 */
package unnamed;

public final class DefaultDataHolderAlt extends DataHolder {
}
