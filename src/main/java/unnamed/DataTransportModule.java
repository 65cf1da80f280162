/*
 * Empty Dagger module from the datatransport runtime; it declares no bindings.
 */
package unnamed;

@com.google.android.datatransport.runtime.dagger.Module
public abstract class DataTransportModule {
}
