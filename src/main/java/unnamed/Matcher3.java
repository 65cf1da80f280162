/*
 * Predicate that decides whether a given Severity2 level is accepted.
 */
package unnamed;

public interface Matcher3 {

    boolean accept(Severity2 level);
}
