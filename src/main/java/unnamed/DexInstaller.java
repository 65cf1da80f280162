/*
 * Declares two ways to add dex code to a class loader: installing from a file with an optimized
 * directory, which reports success as a boolean, and injecting extra class path entries.
 */
package unnamed;

import java.io.File;
import java.util.Set;

/**
 * Installer for dex files.
 */
public interface DexInstaller {

    boolean installDexes(ClassLoader sourceClassLoader,
                                File secondaryDexFiles,
                                File optimizedDirectory,
                                boolean extractedLib);

    void injectDexElements(ClassLoader classLoader, Set additionalClassPathEntries);


}
