/*
 * Returns single-element iterators over a fixed Android coroutine exception pre-handler and
 * dispatcher factory, and wraps any failure while building them, errors included, in a
 * ServiceConfigurationError that keeps the original message and cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ServiceIterators {

    public static Iterator exceptionHandlers() {
        try {
            // Each call builds a new instance.
            return Arrays.asList(new ExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator dispatcherFactories() {
        try {
            return Arrays.asList(new DispatcherFactoryService[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
