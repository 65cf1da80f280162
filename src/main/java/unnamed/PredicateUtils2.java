/*
 * Static helper that returns the predicate's apply result for the given input.
 */
package unnamed;

public final class PredicateUtils2 {

    public static boolean test(InputPredicate predicate, Object input) {
        return predicate.apply(input);
    }
}
