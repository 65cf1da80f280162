package unnamed;

/**
 * Event delivered to the result listeners (OnResultListener, ResultCallback18).
 */
public interface ResultEvent {
}
