/*
 * Task that, when its ApiCallTask base runs execute, makes one fixed call chain on the stored
 * client, passing null as its argument.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaaj;
import com.google.android.gms.common.api.internal.zabf;

public final class ConnectionResumeTask extends ApiCallTask {
    public final zaaj apiClient;

    public ConnectionResumeTask(zaaj apiClient, zabf zabf) {
        super(zabf);
        this.apiClient = apiClient;
    }

    @Override
    public final void execute() {
        zaaj.zac(this.apiClient).zah.zab(null);
    }
}
