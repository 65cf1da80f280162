/*
 * Gives the QNameMapping contract a second name with the same two type parameters and adds no
 * members.
 */
package unnamed;

public interface TypedConverter<T, C>  extends QNameMapping<T ,C> {


}
