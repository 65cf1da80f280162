/*
 * An empty abstract class marked with the transport runtime's Dagger Module annotation; it
 * declares no bindings.
 */
package unnamed;

@com.google.android.datatransport.runtime.dagger.Module
public abstract class TransportModule {
}
