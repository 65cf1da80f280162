/*
 * Lists three cache choices, with HASH_MAP as the default; the empty Companion holder mirrors how
 * a Kotlin companion object is exposed to Java.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CacheType {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final CacheType DEFAULT = HASH_MAP;

    private CacheType() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
