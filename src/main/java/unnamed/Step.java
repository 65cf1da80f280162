package unnamed;

/**
 * One unit of e-check work run off the main thread by TransactionTask: takes the input (usually a
 * check id) and returns the state to post, or throws CmmException carrying the error.
 */
public interface Step<T, U> {

    U run(T input) throws CmmException;
}
