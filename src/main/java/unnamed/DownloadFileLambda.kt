/*
 * Saves a file from a feed detail screen. It copies the file to Downloads on the IO dispatcher and
 * registers the copy with the system DownloadManager as a completed download. It then closes the
 * progress dialog and shows a toast. Any exception also closes the dialog and shows the fragment's
 * save error instead.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.webkit.MimeTypeMap
import android.widget.Toast
import ar.bramevan.custom.R
import ar.bramevan.custom.wallet.dashboard.ui.FeedDetailFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFileLambda(private val fragment: FeedDetailFragment, private val file: File) {

    suspend fun execute(){
        try {
            val newFile=withContext(Dispatchers.IO){
                CopyFileToDownloadsLambda(file).execute()
            }
            val downloadManager=fragment.requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            // The copy is always named .jpg, so this looks up the jpg type; an unknown extension
            // would fall back to a generic binary type.
            val mimeType=MimeTypeMap.getSingleton().getMimeTypeFromExtension(newFile.extension.lowercase()) ?: "application/octet-stream"
            // The first true lets the media scanner index the file; the last true shows a
            // completion notification.
            downloadManager.addCompletedDownload(newFile.name,newFile.name,true,mimeType,newFile.absolutePath,newFile.length(),true)

            ProgressDialogManager.getInstance().dismissDialog()
            Toast.makeText(fragment.requireContext(),"Archivo descargado!",Toast.LENGTH_SHORT).show()

        }catch (ex:Exception){
            ProgressDialogManager.getInstance().dismissDialog()
            fragment.showError(fragment.getString(R.string.error_saving_pdf))
        }
    }


}
