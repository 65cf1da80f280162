/*
 * Abstract base for dispatchers that can also be closed. Its static key lets a context lookup
 * under the base dispatcher key return only instances of this closeable type, using
 * CloseableKeyCaster to do the narrowing.
 */
package unnamed;

import java.io.Closeable;

import kotlin.ExperimentalStdlibApi;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CloseableCoroutineContext extends BaseDispatcher implements Closeable {
    /**
     * One shared key instance, built through the marker constructor with a null marker.
     */
    @NotNull
    public static final CloseableKey Key = new CloseableKey(null);

    // Key that matches closeable instances among elements stored under the base dispatcher key
    @ExperimentalStdlibApi
    public static final class CloseableKey extends BaseContextKey<BaseDispatcher, CloseableCoroutineContext> {
        public CloseableKey() {
            super(BaseDispatcher.Key, CloseableKeyCaster.INSTANCE);
        }

        /**
         * The marker argument is ignored, so this constructor sets up the same base key and caster
         * as the no-argument one.
         */
        public CloseableKey(DefaultConstructorMarker constructorMarker) {
            super(BaseDispatcher.Key, CloseableKeyCaster.INSTANCE);
        }
    }
}
