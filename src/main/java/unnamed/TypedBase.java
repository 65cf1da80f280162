package unnamed;

/**
 * @param <T>
 *     type of data
 */
public abstract class TypedBase<T> {

	/**
	 * Has no state; it only fixes the data type T for subclasses.
	 */
	public TypedBase() {
	}
}
