/*
 * Implements DexInstaller by forwarding both calls to MultiDexInstaller3. installDexes adds the
 * fixed "zip" string to its arguments, and injectDexElements supplies a new PathElementsFactory.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class MultiDexExtractor implements DexInstaller {
    @Override
    public final boolean installDexes(ClassLoader classLoader, File file, File file2, boolean z) {
        return MultiDexInstaller3.installExtraDex(classLoader, file, file2, z, "zip");
    }

    @Override
    public final void injectDexElements(ClassLoader classLoader, Set set) {
        MultiDexInstaller3.installNativeLibraryPath(classLoader, set, new PathElementsFactory());
    }
}
