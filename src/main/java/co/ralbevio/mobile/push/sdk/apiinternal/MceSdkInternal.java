/*
 * Static access point that hands out attributes clients: one shared queued client created once
 * with the class, and direct clients built per call for a given executor, for the main thread, or
 * for the default operations executor.
 */
package co.ralbevio.mobile.push.sdk.apiinternal;

import co.ralbevio.mobile.push.sdk.attributes.AttributesClientImpl;
import co.ralbevio.mobile.push.sdk.attributes.QueuedAttributesClientImpl;
import co.ralbevio.mobile.push.sdk.util.MainThreadExecutor;

import java.util.concurrent.Executor;

public final class MceSdkInternal {

    public static final QueuedAttributesClientInternal QUEUED_ATTRIBUTES_CLIENT =
            new QueuedAttributesClientImpl();

    public static AttributesClientInternal getAttributesClient(Executor executor) {
        return new AttributesClientImpl(executor);
    }

    public static QueuedAttributesClientInternal getQueuedAttributesClient() {
        return QUEUED_ATTRIBUTES_CLIENT;
    }

    /**
     * True wraps a new MainThreadExecutor; false uses the shared single-thread executor of
     * AttributesClientImpl.
     */
    public static AttributesClientInternal getAttributesClient(boolean isMainThread) {
        if (isMainThread) {
            return new AttributesClientImpl(new MainThreadExecutor());
        }
        return new AttributesClientImpl();

    }
}
