/*
 * Mutable holder for one result whose type extends BaseResult.
 */
package unnamed;

public class ResultHolder<T extends BaseResult> {
    public T mResult;
}
