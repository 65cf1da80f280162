package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface for tracking sequences of recorded events.
 *
 * @param <T> the enum type that defines the events being tracked.
 */
public interface EventTracker<T extends Enum<T>> {

    /** Kinds of user callback whose end the woven click hooks report. */
    enum ClickEvent {
        Clicked, ItemSelected
    }

    /** Click hook woven at the end of a user callback; recorded locally like the other trackers. */
    static void exit(Object... args) {
        DynatraceInstrumentation.record("EventTracker.exit", args);
    }

    /** Name of this event tracker. */
    String getName();

    /** The legacy tracking state of this event tracker. */
    @Deprecated
    LegacyState getLegacyState();

    /** The timer of this event tracker. */
    Timer2 getTimer();

    /** Whether this tracker currently accepts recording calls. */
    AtomicBoolean isActive();

    /** The first event that was recorded. */
    MeasurementPoint getFirstEvent();

    /** The last event that was recorded. */
    MeasurementPoint getLastEvent();

    /** A map from each recorded event type to its measurement. */
    Map<T, MeasurementPoint> getTransitions();

    /** Add a new event to this event tracker. */
    void recordEvent(LifecycleEvent2<T> event);

    /** Set the provided event as the current event being tracked. */
    void setCurrentEvent(MeasurementPoint currEvent);

}
