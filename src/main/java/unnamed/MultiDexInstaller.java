/*
 * Adapts DexInstaller to two static helpers. installDexes reaches DexPathInstaller.install through
 * loadDexes and installPathDexes. injectDexElements reaches
 * MultiDexInstaller3.installNativeLibraryPath through installNativeLibraries and
 * installSecondaryDexes. Each hop passes its arguments on unchanged, and the class keeps no state.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class MultiDexInstaller implements DexInstaller {
  public static void installSecondaryDexes(ClassLoader classLoader, Set newElements) {
    // A new PathElementsReflector is made on every call.
    MultiDexInstaller3.installNativeLibraryPath(classLoader, newElements, new PathElementsReflector());
  }

  public static boolean installPathDexes(ClassLoader classLoader, File oatDir, File unpackDir, boolean useDexElements) {
    // The string "path" and new PathElementsProvider and DexElementsMaker objects are added here.
    // The boolean from DexPathInstaller.install goes back through loadDexes to installDexes'
    // caller unchanged.
    return DexPathInstaller.install(classLoader, oatDir, unpackDir, useDexElements, new PathElementsProvider(), "path", new DexElementsMaker());
  }

  @Override
  public final boolean installDexes(ClassLoader classLoader, File oatDir, File unpackDir, boolean useDexElements) {
    return loadDexes(classLoader, oatDir, unpackDir, useDexElements);
  }

  @Override
  public final void injectDexElements(ClassLoader classLoader, Set newElements) {
    installNativeLibraries(classLoader, newElements);
  }

  public final boolean loadDexes(ClassLoader classLoader, File oatDir, File unpackDir, boolean useDexElements) {
    return installPathDexes(classLoader, oatDir, unpackDir, useDexElements);
  }

  public final void installNativeLibraries(ClassLoader classLoader, Set newElements) {
    installSecondaryDexes(classLoader, newElements);
  }
}
