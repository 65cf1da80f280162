/*
 * Empty abstract class marked as a Dagger module; it declares no bindings.
 */
package unnamed;

@com.google.android.datatransport.runtime.dagger.Module
public abstract class DataModule {
}
