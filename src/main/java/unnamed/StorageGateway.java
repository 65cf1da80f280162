/*
 * Storage contract keyed by a name: callers test existence, load, insert, time-stamp, flag and
 * remove records, and save detail fields. Every parameter is declared non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StorageGateway {

    boolean exists(@NonNull String name);

    @NonNull
    Record loadRecord(@NonNull String name);

    void insertRecord(@NonNull String name, int priority, @NonNull String token, int type, long duration, long expiry, boolean active, int state, @NonNull String signature, @NonNull String code);

    void updateTimestamp(@NonNull String name, @NonNull String token, long lastUsed);

    boolean remove(@NonNull String name);

    void saveDetails(@NonNull String hash, @NonNull String name, @NonNull String mobile, @NonNull String email, @NonNull String address, int level, @NonNull String status);

    void setFlag(@NonNull String name, @NonNull String value, @NonNull String extra, boolean flag);

    boolean contains(@NonNull String name);
}
