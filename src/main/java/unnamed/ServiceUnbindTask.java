/*
 * Task that unbinds a RemoteServiceConnector from its remote service and clears the connector's
 * bound flag, service and connection.
 */
package unnamed;

public final class ServiceUnbindTask extends ExceptionForwardingTask {
    public final RemoteServiceConnector connector;

    public ServiceUnbindTask(RemoteServiceConnector remoteServiceConnector) {
        this.connector = remoteServiceConnector;
    }

    @Override
    public final void execute() {
        // A null service means nothing is bound, so unbinding is skipped. This keeps a repeated
        // run from calling unbindService again.
        if (this.connector.service != null) {
            this.connector.logger.d("Unbind from service.");
            this.connector.context.unbindService(this.connector.serviceConnection);
            this.connector.bound = false;
            this.connector.service = null;
            this.connector.serviceConnection = null;
        }
        // finishUnbind runs whether or not an unbind happened.
        this.connector.finishUnbind();
    }
}
