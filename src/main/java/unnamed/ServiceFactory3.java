/*
 * Each get call builds a new j75 from fresh values of the two wrapped providers, the application
 * context and the h75 one, so no instance is cached.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory3 implements xn8 {
    public final xn8<Context> applicationContextProvider;
    public final xn8<h75> creationContextFactoryProvider;

    public ServiceFactory3(xn8<Context> provider, xn8<h75> provider2) {
        this.applicationContextProvider = provider;
        this.creationContextFactoryProvider = provider2;
    }

    @Override
    public Object get() {
        return new j75(this.applicationContextProvider.get(), this.creationContextFactoryProvider.get());
    }
}
