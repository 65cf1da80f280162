/*
 * Runs execute at most once per instance; the flag is set first, so an execute that throws never
 * runs again.
 */
package unnamed;

public abstract class OnceRunnable implements Runnable {
    public boolean alreadyRan = false;

    @Override
    public void run() {
        if (alreadyRan) {
            return;
        }
        alreadyRan = true;
        execute();
    }

    public abstract void execute();
}
