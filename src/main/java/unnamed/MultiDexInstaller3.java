package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MultiDexInstaller3 implements DexInstaller {

  /**
   * Adds the parent directories of the given native library files to the class loader's native library path.
   * @param classLoader Class loader
   * @param nativeLibraryDirectories Set of native library files whose parent directories are added.
   * @throws FileStorageException Throws if building the path elements reports errors.
   */
  public static void installNativeLibraryPath(ClassLoader classLoader, Set nativeLibraryDirectories, ElementsMaker elementsMaker) {
    // Nothing to add, so return before touching the class loader.
    if (nativeLibraryDirectories.isEmpty()) {
      return;
    }

    //creates a Set with the parent directories of the nativeLibraryDirectories
    Set<File> libDirs = new HashSet<>();
    for (File libDir : (Set<File>) nativeLibraryDirectories) {
      // The parent directories are collected in a set, so several libraries in one directory add
      // that directory once.
      libDirs.add(libDir.getParentFile());
    }

    Object dexPathList = ClassLoaderUtils.getPathList(classLoader);

    //gets the List nativeLibraryDirectories from dexPathList
    FieldAccessor nativeLibraryDirectoriesAccessor = JsonUtils.getField(dexPathList, "nativeLibraryDirectories", List.class);

    // The shared lock guards the path list. The list is copied, extended and set back as a whole
    // rather than changed in place.
    synchronized (DexLoaderLock.class) {
      //appends the directories not yet present to nativeLibraryDirectories of dexPathList
      List<File> nativeLibraryDirectories2 = new ArrayList<>((Collection) nativeLibraryDirectoriesAccessor.get());
      // After this, libDirs holds only the directories that were new, so path elements below are
      // made only for those.
      libDirs.removeAll(nativeLibraryDirectories2);
      nativeLibraryDirectories2.addAll(libDirs);
      nativeLibraryDirectoriesAccessor.set(nativeLibraryDirectories2);
    }

    List<IOException> suppressedExceptions = new ArrayList<>();
    List<File> libDirectories = new ArrayList<>(libDirs);
    //Gets the Element object of the directories
    Object[] nativeLibraryPathElements = elementsMaker.makePathElements(dexPathList, libDirectories, null, suppressedExceptions);
    // Any reported error aborts before the elements are appended, while the directory list change
    // made above remains.
    if (!suppressedExceptions.isEmpty()) {
      FileStorageException fileStorageException = new FileStorageException("Error in makePathElements");
      int size = suppressedExceptions.size();
      for (int i = 0; i < size; i++) {
        IOException suppressedException = suppressedExceptions.get(i);
        fileStorageException.addSuppressed(suppressedException);
      }
      throw fileStorageException;
    }
    synchronized (DexLoaderLock.class) {
      //Insert nativeLibraryPathElements values into the dexPathList
      JsonUtils.getArrayField(dexPathList, "nativeLibraryPathElements", Object.class).appendAll(Arrays.asList(nativeLibraryPathElements));
    }
  }

  /**
   * Installs the dex files of the given APK into the class loader, using the "zip" extension.
   * The last parameter is not used.
   *
   * @param loader Class loader
   * @param sourceApk Source APK file
   */
  public static boolean installExtraDex(ClassLoader loader, File sourceApk, File dexDir, boolean forced, String prefsKeyPrefix) {
    PathElementsProvider pathElementsMaker = new PathElementsProvider();
    OptimizedPathChecker optimizedPathChecker = new OptimizedPathChecker();
    // Dex files are installed with the "zip" extension and the optimized-path check.
    return ClassLoaderUtils.installDexFiles(loader, sourceApk, dexDir, forced, pathElementsMaker, "zip", optimizedPathChecker);
  }

  @Override
  public final boolean installDexes(ClassLoader loader, File sourceApk, File dexDir, boolean forced) {
    return installExtraDex(loader, sourceApk, dexDir, forced, "zip");
  }

  @Override
  public final void injectDexElements(ClassLoader classLoader, Set nativeLibraryDirectories) {
    // Native library paths use PathElementsFactory, not the PathElementsProvider used for dex
    // files.
    installNativeLibraryPath(classLoader, nativeLibraryDirectories, new PathElementsFactory());
  }
}
