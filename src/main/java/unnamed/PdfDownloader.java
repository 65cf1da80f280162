/*
 * Saves a base64-encoded PDF into the app's external Downloads folder and registers it with the
 * system DownloadManager. downloadPdf builds the file name and path, then either writes at once or
 * first asks for write-storage permission. savePdfToFile decodes, writes, registers the file and
 * shows a confirmation dialog.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import ar.bramevan.MacroAppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfDownloader {

    /**
     * Request code handed to PermissionRequester when asking for write access.
     */
    public static final int WRITE_EXTERNAL_STORAGE_RQ = 1;

    public static void savePdfToFile(String base64Document, String filename, String filepath, MacroAppCompatActivity activity) {
        try {
            // Decode the base64 String and write it to the OutputStream
            byte [] byteArray = Base64.decode(base64Document, Base64.NO_WRAP);
            // Bad base64 fails above, before any file exists. Only a failed write deletes the
            // file, and in every failure case the outer catch just prints the trace, with no
            // message to the user.
            FileOutputStream myOutput = new FileOutputStream(filepath);
            try (myOutput) {
                myOutput.write(byteArray);
            } catch (IOException e) {
                new File(filepath).delete();
                throw e;
            }
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(activity.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                // Title and description are both the file name; the entry is visible to the media
                // scanner and posts a notification.
                downloadManager.addCompletedDownload(filename, filename,
                        true, "application/pdf", filepath, byteArray.length, true);
            }
            activity.showTitledDialog(activity.getString(R.string.dialog_title_file_saved_pdf), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void downloadPdf(String base64Document, String documentName, MacroAppCompatActivity activity) {
        try {
            // getExternalFilesDir can return null, which throws here and ends in the error message
            // below.
            String filedir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            // Slashes in the document name would act as path separators, so "a/b" becomes
            // "a-b.pdf".
            String filename = documentName.replaceAll("/","-") + ".pdf";
            // From Android R on, write permission is not checked. Below R the save runs only once
            // permission is granted, possibly later through the callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    || ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                savePdfToFile(base64Document, filename, filedir + File.separator + filename, activity);
            } else {
                PermissionRequester.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_RQ, activity, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        savePdfToFile(base64Document, filename, filedir + File.separator + filename, activity);
                    }

                    @Override
                    public void onDenied() {
                        activity.showErrorOrMessage(activity.getString(R.string.error_cant_save_files), false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showErrorMessage(activity.getString(R.string.error_exporting_as_pdf), false);
        }
    }
}
