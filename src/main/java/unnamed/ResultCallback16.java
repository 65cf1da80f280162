package unnamed;

/**
 * Runs the side effects of one screen: the dispatcher hands it each effect that a reduced event
 * produced, together with itself, so the runner can dispatch the outcome back.
 */
public interface ResultCallback16<T, U> {
    void onComplete(TypePair<T, U> dispatcher, U effect);
}
