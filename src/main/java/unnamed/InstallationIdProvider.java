/*
 * Supplies an identifier and a token, each as an asynchronous Task.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface InstallationIdProvider {

    @NonNull
    Task<String> getId();

    @NonNull
    Task<ValueSpec> getToken(boolean forceRefresh);
}
