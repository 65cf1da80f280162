/*
 * Extends an int and string pair, holding a status code and a pack name, with a second status
 * value, a timestamp and optional details text.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class PackInfo extends IntStringPair {

    public final int status;
    public final long timestamp;
    @Nullable
    public final String details;

    public PackInfo(int statusCode, String packName, int status2,
                    long timestamp2, @Nullable String details2) {
        super(statusCode, packName);
        status = status2;
        timestamp = timestamp2;
        details = details2;
    }

}
