/*
 * Holds one shared default, an EmptyResultImpl built from 1 and two nulls.
 */
package unnamed;

public abstract class EmptyResult
{
    public static final EmptyResult DEFAULT = new EmptyResultImpl(1, null, null);
}
