/*
 * A fixed set of 27 string keys. Membership tests work, but any attempt to add or remove throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TrackingParams {
    /**
     * Copying into a HashSet gives constant-time lookups, and iteration order is not preserved.
     */
    public static final Set<String> trackingKeys = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
        "timestamp",
        ".d",
        ".on",
        ".ov",
        ".an",
        ".av",
        ".mbv",
        ".s",
        "userId",
        "company",
        "action",
        ".ri",
        ".top",
        "_ak",
        "_ds",
        ".se",
        "_anon",
        ".anonId",
        ".aaId",
        ".testMessages",
        ".cStat",
        ".pv",
        ".item",
        ".itemAction",
        ".lineItem",
        ".order",
        ".review"
    )));
}
