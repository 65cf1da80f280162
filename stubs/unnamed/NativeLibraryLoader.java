/*
 * Stand-in for the BlinkID document-recognition SDK's native library loader. The recognition
 * engine is a native library that this build doesn't have (the SDK isn't served), so loading
 * it fails and every recognizer reports the engine as not available.
 */
package unnamed;

public final class NativeLibraryLoader {
    private static final String LIBRARY = "BlinkID";
    private static Boolean loaded;

    private NativeLibraryLoader() {
    }

    /** Loads the engine once; throws UnsatisfiedLinkError ("not available") when it can't be loaded. */
    public static synchronized void ensureLoaded() {
        if (loaded == null) {
            try {
                System.loadLibrary(LIBRARY);
                loaded = Boolean.TRUE;
            } catch (UnsatisfiedLinkError e) {
                loaded = Boolean.FALSE;
            }
        }
        if (!loaded) {
            throw new UnsatisfiedLinkError("Document recognition engine (" + LIBRARY + ") not available");
        }
    }

    public static void load() {
        ensureLoaded();
    }

    public static void loadLibrary() {
        ensureLoaded();
    }
}
