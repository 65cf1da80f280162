/*
 * Completes a TaskCompletionSource with the installation id once a registration state can be
 * reported.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class InstallationIdListener implements ResultHandler {
  public final TaskCompletionSource<String> taskSource;

  public InstallationIdListener(TaskCompletionSource<String> taskCompletionSource) {
    this.taskSource = taskCompletionSource;
  }

  @Override
  public boolean handleResponse(RegistrationState state) {
    RegistrationStateImpl stateImpl = (RegistrationStateImpl) state;
    if (stateImpl.registrationStatus == InstallationStore.RegistrationStatus.UNREGISTERED
        || state.isRegistered() || state.isRegisterError()) {
      taskSource.trySetResult(stateImpl.firebaseInstallationId);
      return true;
    }
    return false;
  }

  @Override
  public boolean onException(Exception ex) {
    // Exceptions are not handled here. Returning false leaves the task unresolved by this
    // listener.
    return false;
  }
}
