/*
 * Adapts the DexInstaller interface to static helpers in MultiDexInstaller3, passing "zip" when
 * installing dexes and a new PathElementsFactory when injecting elements.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class ClassLoaderDexInstaller implements DexInstaller {
  @Override
  public final boolean installDexes(ClassLoader loader, File sourceApk, File dexDir,
      boolean waitForVerification) {
    return MultiDexInstaller3.installExtraDex(loader, sourceApk, dexDir, waitForVerification, "zip");
  }

  @Override
  public final void injectDexElements(ClassLoader loader, Set files) {
    MultiDexInstaller3.installNativeLibraryPath(loader, files, new PathElementsFactory());
  }
}
