/*
 * Holds two fetch settings copied from a Builder when constructed; the Builder starts with a
 * 60-second timeout and the remote-config library's default minimum fetch interval.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FetchConfig {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchInterval;

    public FetchConfig(Builder builder) {
        // The values are copied, so changing the Builder afterwards does not alter this config.
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long fetchTimeoutInSeconds = 60L;
        public long minimumFetchInterval;
        

        /**
         * Constructs a Builder object with default values.
         */
        public Builder() {
            this.minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        }

        
    }
}
