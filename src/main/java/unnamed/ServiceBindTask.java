/*
 * Gets a pending task run once the connector's service is bound. If a service is present and no
 * bind is underway, the task runs at once; if a bind is underway, the task joins the queue;
 * otherwise it is queued and a new bind starts. When bindService refuses, every queued task, this
 * one included, gets a ServiceBindFailedException on its completer, and then the queue is emptied.
 */
package unnamed;

import java.util.List;

public final class ServiceBindTask extends ExceptionForwardingTask {
    public final RemoteServiceConnector serviceManager;
    public final ExceptionForwardingTask pendingTask;

    public ServiceBindTask(RemoteServiceConnector serviceManager, TaskCompleter listener, ExceptionForwardingTask pendingTask) {
        super(listener);
        this.serviceManager = serviceManager;
        this.pendingTask = pendingTask;
    }

    @Override
    public final void execute() {
        RemoteServiceConnector serviceManager = this.serviceManager;
        ExceptionForwardingTask task = this.pendingTask;
        if (serviceManager.service != null || serviceManager.binding) {
            if (serviceManager.binding) {
                serviceManager.logger.d("Waiting to bind to the service.");
                serviceManager.pendingTasks.add(task);
            } else {
                task.run();
            }
            return;
        }
        serviceManager.logger.d("Initiate binding to the service.");
        // The task is queued before binding starts, so a refused bind fails it along with the
        // others.
        serviceManager.pendingTasks.add(task);
        serviceManager.connection = new ServiceConnectionImpl(serviceManager);
        // Set before bindService, so a call to execute made while this bind is pending queues its
        // task instead of binding again.
        serviceManager.binding = true;
        // Flag 1 is Context.BIND_AUTO_CREATE.
        if (!serviceManager.context.bindService(serviceManager.serviceIntent, serviceManager.connection, 1)) {
            serviceManager.logger.d("Failed to bind to the service.");
            serviceManager.binding = false;
            // fail every queued task, then drop the queue
            for (ExceptionForwardingTask task2 : (List<ExceptionForwardingTask>) serviceManager.pendingTasks) {
                ServiceBindFailedException exception = new ServiceBindFailedException();
                TaskCompleter completer = task2.completer;
                // A task without a completer gets no exception but is still dropped by the clear
                // below.
                if (completer != null) {
                    completer.setException(exception);
                }
            }
            serviceManager.pendingTasks.clear();
        }
    }
}
