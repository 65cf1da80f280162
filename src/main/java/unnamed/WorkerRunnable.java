/*
 * Runs two steps on the wrapped GenericUtilityTask in fixed order, reportDeviceInfo and then
 * fetchAdvertisingId, both on the thread executing run.
 */
package unnamed;

public class WorkerRunnable implements Runnable {
    public final GenericUtilityTask worker;

    public WorkerRunnable(GenericUtilityTask worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        this.worker.reportDeviceInfo();
        this.worker.fetchAdvertisingId();
    }
}
