/*
 * Copies an asset into memory in 4 KB chunks and decodes the collected bytes as UTF-8 only at the
 * end, so a multibyte character split across two chunks still decodes correctly; the stream is
 * closed even when reading fails.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an asset file as UTF-8 text; a missing asset throws FileNotFoundException.
 */
public class AssetsUtil {

    public static String getAssetAsString(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
