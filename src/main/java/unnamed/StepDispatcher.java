package unnamed;

/**
 * Takes events for a screen's state; each event is a Converter2 that turns the current state into
 * the next one.
 */
public interface StepDispatcher {
    void dispatch(Converter2 event);
}
