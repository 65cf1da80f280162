package ar.bramevan.custom.wallet.dashboard.ui

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.text.format.DateFormat
import android.widget.Toast
import java.io.File
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ProgressDialogManager

/**
 * Copies a captured receipt image into the public Downloads folder under a time-stamped name,
 * registers it with the download manager and ends the "Preparando..." dialog the caller showed.
 */
suspend fun File.download(fragment: FeedDetailFragment) {
    val source = this
    val saved = withContext(Dispatchers.IO) {
        try {
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            directory?.mkdirs()
            val name = "comprobante-${DateFormat.format("yyMMdd-HHmmss", Calendar.getInstance().time)}.jpg"
            source.copyTo(File(directory, name), overwrite = true)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
    ProgressDialogManager.getInstance().dismissDialog()
    // The fragment may have been detached while the copy ran on the IO dispatcher.
    val context = fragment.context ?: return
    if (saved != null) {
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            .addCompletedDownload(saved.name, saved.name, true, "image/jpeg", saved.absolutePath, saved.length(), true)
        Toast.makeText(context, "Comprobante descargado", Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(context, fragment.getString(ar.bramevan.R.string.error_unable_download), Toast.LENGTH_SHORT).show()
    }
}
