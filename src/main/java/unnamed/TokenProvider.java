/*
 * Supplies a token asynchronously as a Play Services Task that completes with a String.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    public Task<String> getToken();
}
