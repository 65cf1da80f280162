/*
 * An ArrayList subclass that adds no members and behaves exactly like ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedList<T> extends ArrayList<T> {}
