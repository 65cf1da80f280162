/*
 * Three-valued state in which UNSET is kept apart from both QUALIFIED and UNQUALIFIED.
 */
package unnamed;

public enum Qualification
{
    UNQUALIFIED,
    QUALIFIED,
    UNSET
}
