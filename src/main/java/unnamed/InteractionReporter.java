package unnamed;

/**
 * Closes the user action that {@link InteractionMonitor} opened for a callback, naming how it
 * ended.
 */
public final class InteractionReporter {

    public enum Event { Clicked, ItemSelected }

    private InteractionReporter() {
    }

    public static long report(Event event) {
        return InteractionMonitor.close();
    }
}
