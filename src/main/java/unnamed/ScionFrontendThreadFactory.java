package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory that creates threads with the default ThreadFactory
 * and names them "ScionFrontendApi".
 */
public final class ScionFrontendThreadFactory implements ThreadFactory {
    public ThreadFactory delegate = Executors.defaultThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        Thread newThread = delegate.newThread(r);
        // Every thread from this factory gets the same name, so thread names cannot tell them
        // apart.
        newThread.setName("ScionFrontendApi");
        return newThread;
    }

}
