package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * A payload described by name, optional extra bytes (null allowed) and the set of e55 types it
 * supports.
 */
public interface NamedPayload {

    /**
     * The name of the Payload
     */
    @NonNull
    String getName();

    /**
     * Any additional payload bytes
     */
    @Nullable
    byte[] getExtras();

    /**
     * Supported types
     */
    Set<e55> getSupportedTypes();
}
