package unnamed;

/**
 * A yes/no test on one input (see PredicateUtils2).
 */
public interface InputPredicate {
    boolean apply(Object input);
}
