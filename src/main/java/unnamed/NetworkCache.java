/*
 * Writes downloaded content into files under a subdirectory of the provider context's cache
 * directory. File names come from the URL and format, writes always go to the temporary name, and
 * the directory is checked and created again each time it is asked for.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Caches files that are fetched from the network.
 */
public class NetworkCache {
    @NonNull public final NetworkCacheProvider cacheProvider;

    public NetworkCache(@NonNull NetworkCacheProvider cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public static String buildCacheFileName(String url, FileFormat format, boolean isTemp) {
        //Sanitize filename
        url = url.replaceAll("\\W+", "");
        StringBuilder name = new StringBuilder("lottie_cache_");
        name.append(url);
        // The temporary name puts .temp in front of the format extension: for an extension ".json"
        // this gives lottie_cache_httpsabxjson.temp.json.
        name.append(isTemp ? ".temp" + format.extension : format.extension);

        return name.toString();
    }

    //Writes inputStream into a file, and returns it
    public File writeToCache(String url, InputStream is, FileFormat format) throws IOException {
        //Simple file name gen
        String fileName = buildCacheFileName(url, format, true);

        // Always the temporary name; FileOutputStream overwrites any existing file of that name.
        File tempCacheFile = new File(getNetworkCacheDir(), fileName);

        // The nested finally blocks close the output stream and then the input stream even when
        // reading or writing throws. The caller's stream is closed in every case.
        try {
            OutputStream os = new FileOutputStream(tempCacheFile);
            try {
                //read input stream, and write its contents to file
                byte[] buffer = new byte[1024];
                int read;
                // Copies in chunks of up to 1024 bytes until read returns -1, writing only the
                // bytes actually read in each chunk.
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }

        return tempCacheFile;
    }

    public final File getNetworkCacheDir() {
        NetworkCacheProvider cacheProvider = this.cacheProvider;
        // cacheProvider is declared non-null; if it is null anyway, this throws
        // NullPointerException before any file work starts.
        if (cacheProvider != null) {
            File cacheDir = new File(cacheProvider.context.getCacheDir(), "lottie_network_cache");
            // A plain file at the directory path is deleted so that mkdirs can make the directory.
            // The results of delete and mkdirs are not checked, so if either fails, the error only
            // appears when a file is opened.
            if (cacheDir.isFile()) {
                //noinspection ResultOfMethodCallIgnored
                cacheDir.delete();
            }

            if (!cacheDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                cacheDir.mkdirs();
            }

            return cacheDir;

        } else {
            throw new NullPointerException();
        }
    }
}
