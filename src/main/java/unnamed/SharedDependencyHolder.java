/*
 * A single-instance holder that hands out a shared ListResultCallback kept in an atomic reference.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReference;

public enum SharedDependencyHolder implements SharedDependencySource {
    INSTANCE;
    
    public static final AtomicReference dependency;
    
    static {
        // The reference starts empty, so the getter returns null until a value is stored in it.
        dependency = new AtomicReference<ListResultCallback>(null);
    }
    
    @Nullable
    public final ListResultCallback getSharedDependency() {
        // Reads through AtomicReference.get, so a value stored from another thread is seen.
        return (ListResultCallback) SharedDependencyHolder.dependency.get();
    }
}
