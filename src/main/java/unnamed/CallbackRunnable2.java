package unnamed;

/**
 * {@link Runnable} that hands its task to {@link SafetyUtil#runInBackground}.
 */
public final class CallbackRunnable2 implements Runnable {
    public final SafetyUtil.SafeRunnable task;

    public CallbackRunnable2(SafetyUtil.SafeRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Only forwards the stored task; nothing else runs on the calling thread.
        SafetyUtil.runInBackground(task);
    }
}
