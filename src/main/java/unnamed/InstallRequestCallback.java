/*
 * Holds the service client, the TaskCompleter for the caller's request, and a logger tagged
 * OnRequestInstallCallback for an install request callback.
 */
package unnamed;

public final class InstallRequestCallback extends CallbackStub {
    public final InstallServiceClient callback;
    public final Logger9 logger;
    public final TaskCompleter clientRequest;

    public InstallRequestCallback(InstallServiceClient service, TaskCompleter taskCompleter, String str) {
        super();
        this.logger = new Logger9("OnRequestInstallCallback");
        this.callback = service;
        this.clientRequest = taskCompleter;
    }
}
