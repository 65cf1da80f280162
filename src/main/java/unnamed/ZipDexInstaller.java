/*
 * Installs dex files from a zip archive into a class loader by passing
 * ClassLoaderUtils.installFromArchive a new DexElementsMaker, the string "zip" and a new
 * OptimizedPathChecker. Injection goes straight to ClassLoaderUtils.inject.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class ZipDexInstaller implements DexInstaller
{

    @Override
    public final boolean installDexes(ClassLoader loader, File zip, File optimizedDirectory, boolean justCleanup)
    {
        return ClassLoaderUtils.installFromArchive(loader, zip, optimizedDirectory, justCleanup, new DexElementsMaker(), "zip", new OptimizedPathChecker());
    }


    @Override
    public final void injectDexElements(ClassLoader loader, Set expectedDexes)
    {
        ClassLoaderUtils.inject(loader, expectedDexes);
    }
}
