/*
 * Generic interface for registering a ValueProvider3 callback, marked as a Firebase deferred API.
 */
package unnamed;

import com.google.firebase.annotations.DeferredApi;

public interface DeferredCallback2<T> {
    @DeferredApi
    void registerCallback(ValueProvider3<T> callback);
}
