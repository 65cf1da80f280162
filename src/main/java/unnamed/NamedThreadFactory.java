/*
 * ThreadFactory that uses its own AtomicLong value as a counter to name threads prefix-N, with N
 * starting at 1. Every thread is a daemon with the configured priority. customThread chooses
 * between the NamedThread subclass and a plain Thread. The shorter constructors default to
 * priority 5 and plain threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    public static final long serialVersionUID = -7789753024099756196L;
    public final String prefix;
    public final int priority;
    public final boolean customThread;

    public NamedThreadFactory(String prefix, int priority, boolean customThread) {
        this.prefix = prefix;
        this.priority = priority;
        this.customThread = customThread;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet is atomic, so concurrent callers get distinct numbers; with prefix "io",
        // the first threads are io-1 and then io-2.
        String name = prefix + '-' + incrementAndGet();
        Thread t = customThread ? new NamedThreadFactory.NamedThread(r, name) : new Thread(r, name);
        // setPriority throws IllegalArgumentException for values outside 1 to 10.
        t.setPriority(priority);
        // Daemon threads do not keep the JVM alive once all other threads have ended.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + prefix + "]";
    }

    /**
     * 定制化的{@link Thread}.
     */
    public static final class NamedThread extends Thread {

        public NamedThread(Runnable target, String name) {
            super(target, name);
        }
    }

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
        this.priority = 5;
        this.customThread = false;
    }

    public NamedThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
        this.customThread = false;
    }
}
