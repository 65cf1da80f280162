package unnamed;

/**
 * Gives a task mode; clear forgets whatever it keeps.
 */
public interface TaskModeSource {
    int getTaskMode();

    void clear();
}
