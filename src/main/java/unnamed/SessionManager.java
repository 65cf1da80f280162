/*
 * Contract for registering a request, which yields a wo6 of Integer, adding and removing
 * listeners, requesting dismissal of a module by id, and listing allowed keys.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public interface SessionManager {

    wo6<Integer> register(@NonNull bm6 request);

    void addListener(@NonNull dm6 listener);

    void removeListener(@NonNull dm6 listener);

    @NonNull
    wo6<Void> requestDismissal(int moduleId);

    @NonNull
    Set<String> getAllowedKeys();

}
