package unnamed;

/**
 * Owner of an OwnerTimerTask; told each time the timer fires.
 */
public interface TimerTaskOwner {
    void onTimerFired();
}
