package unnamed;

/**
 * A ResultCallback5 that also reports the number of arguments it takes.
 */
public interface ArityFunction<R> extends ResultCallback5<R> {

  /**
   * Returns the arity of this function.
   */
  public int getArity();
}
