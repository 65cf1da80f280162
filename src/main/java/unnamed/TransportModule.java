/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package unnamed;

@com.google.android.datatransport.runtime.dagger.Module
public abstract class TransportModule {
}
