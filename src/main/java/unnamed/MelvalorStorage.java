/*
 * Reads, writes and deletes UTF-8 text files by name in one app-private directory. Each operation
 * resolves the directory through getStorageDir and joins it with the name in buildFilePath.
 * Failures are logged through Logger6 with a numeric level and swallowed. writeFile creates the
 * directory when it is missing, and readFile returns null for a missing, empty or unreadable file.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.Constants;
import com.melvalor.android.internal.util.NetworkingUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Files live in an "melvalor" folder under the no-backup files dir; with no Context, every method
 * logs or returns null instead of throwing.
 */
public class MelvalorStorage {
    public static final String TAG = "Persistence";

    public static void deleteFile(@NonNull String fileName) {
        String filePath = getStorageDir();
        if (filePath == null) {
            // If we don't have a storage dir we can skip this
            return;
        }
        filePath = MelvalorStorage.buildFilePath(filePath, fileName);

        File file = new File(filePath);

        // Checking exists first keeps a missing file from being logged as a failed delete; a
        // failed delete is only logged.
        if (file.exists() && !file.delete()) {
            Logger6.log(1000, TAG, null, "Error removing file ", filePath);
        }
    }

    @NonNull
    public static String buildFilePath(@NonNull String filesPath, @NonNull String fileName) {
        // Plain concatenation with no normalisation: a directory ".../no_backup/melvalor" and the
        // name "cfg.json" give ".../no_backup/melvalor/cfg.json".
        return filesPath + File.separator + fileName;
    }

    @Nullable
    public static String getStorageDir() {
        Context appContext = ConfigManager.getContext();
        if (appContext == null) {
            Logger6.log(2000, TAG, null, "Unable to read or write config, " +
                    "Application not provided to Melvalor.initialize()");
            return null;
        }

        // Files under the no-backup directory are left out of Android's automatic backup.
        File dir = appContext.getNoBackupFilesDir();

        // Only builds the path; the folder is created by writeFile.
        return dir.getPath() + File.separator + "melvalor";
    }

    @Nullable
    public static String readFile(@NonNull String fileName) {
        if (!ColorUtil.isNotEmpty(fileName)) {
            return null;
        }
        String filesPath = getStorageDir();
        if (!ColorUtil.isNotEmpty(filesPath)) {
            return null;
        }
        String filePath = MelvalorStorage.buildFilePath(filesPath, fileName);
        FileInputStream inputStream = null;
        String json = null;
        try {
            File file = new File(filePath);
            inputStream = new FileInputStream(file);
            // The file length is read once and narrowed to int as the byte count; a zero-length
            // file leaves json null, so the check below logs and returns null.
            byte[] data = NetworkingUtil.readBytes(inputStream, (int) file.length());
            if (data.length > 0) {
                json = new String(data, Constants.CHARSET_UTF_8);
            }
        } catch (FileNotFoundException ex) {
            Logger6.log(4000, TAG, null, "File not found: ", filePath);
            return null;
        } catch (Exception e) {
            Logger6.log(1000, TAG, e, "Error reading file: ", filePath);
        } finally {
            // Runs on every path, including the early return above, so the stream is always
            // closed.
            SafetyUtil.closeQuietly(inputStream, true);
        }
        if (!ColorUtil.isNotEmpty(json)) {
            Logger6.log(1000, TAG, null, "Resulting JSON string is null or empty: ", filePath);
            return null;
        }
        return json;
    }

    public static void writeFile(@NonNull String fileName, @NonNull String jsonString) {
        if (!ColorUtil.isNotEmpty(fileName) || !ColorUtil.isNotEmpty(jsonString)) {
            return;
        }

        String filesDir = getStorageDir();
        if (!ColorUtil.isNotEmpty(filesDir)) {
            return;
        }

        File dirFile = new File(filesDir);
        // mkdir creates only the last folder, not missing parents; the exists check keeps an
        // existing folder from counting as a failure.
        if (!dirFile.exists() && !dirFile.mkdir()) {
            Logger6.log(1000, TAG, null, "Unable to create files dir: ", filesDir);
            return;
        }

        String filePath = MelvalorStorage.buildFilePath(filesDir, fileName);
        FileOutputStream outputStream = null;
        try {
            // Opening without append truncates an existing file, so each write replaces its whole
            // contents.
            outputStream = new FileOutputStream(filePath);
            outputStream.write(jsonString.getBytes(Constants.CHARSET_UTF_8));
            outputStream.flush();
            // Forces the bytes to the storage device before closing, so the content survives a
            // crash soon after the method returns.
            outputStream.getFD().sync();
        } catch (FileNotFoundException ex) {
            Logger6.log(1000, TAG, ex, "Couldn't find files dir: ", filePath);
        } catch (Exception ex) {
            Logger6.log(1000, TAG, ex, "Error writing to file: ", filePath);
        } finally {
            SafetyUtil.closeQuietly(outputStream, true);
        }
    }
}
