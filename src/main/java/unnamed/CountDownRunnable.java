/*
 * Counts the shared latch down by one on each run, releasing waiters once it reaches zero.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class CountDownRunnable implements Runnable {

    public final CountDownLatch latch;

    public CountDownRunnable(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void run() {
        latch.countDown();
    }

}
