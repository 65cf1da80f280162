/*
 * Lists the entries of an asset directory and returns each one as a path string joined onto that
 * directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AssetUtils {

    public static Logger logger = LoggerFactory.getLogger(AssetUtils.class);

    public static String[] listAssets(Context context, String assetsPath) throws IOException {
        File assetsPathDir = new File(assetsPath);
        String[] assetsRelPaths = context.getAssets().list(assetsPath);

        String[] assetsAbsPaths = new String[assetsRelPaths.length];
        for (int i = 0; i < assetsRelPaths.length; i++) {
            // Joining through File inserts the separator, so directory "img" with entry "a.png"
            // becomes "img/a.png".
            File assetAbsPath = new File(assetsPathDir, assetsRelPaths[i]);
            assetsAbsPaths[i] = assetAbsPath.toString();
        }
        return assetsAbsPaths;
    }
}
