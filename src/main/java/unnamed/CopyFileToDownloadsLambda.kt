/*
 * Copies a given file into the public Downloads directory under a timestamped .jpg name and
 * returns the copy. execute does blocking file I/O; DownloadFileLambda calls it on the IO
 * dispatcher.
 */
package unnamed

import android.os.Environment
import android.text.format.DateFormat
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar

class CopyFileToDownloadsLambda(private val file: File) {

    fun execute():File{
        // The source is opened first, so a missing source throws before any directory or target
        // file is created.
        val inputStream = FileInputStream(file)

        var outFile: File? = null

        val downloadDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        downloadDir?.mkdirs()

        val fileName = "wallet-" + "modo-" + DateFormat.format(
            "yyyyMMddHHmmss", Calendar.getInstance().time
        ).toString() + ".jpg"

        outFile = File(
            downloadDir,
            fileName
        )


        // Names have one-second resolution, so a second copy made within the same second replaces
        // the first.
        if (outFile.exists()) {
            outFile.delete()
        }


        inputStream.use { FileOutputStream(outFile).use { outputStream ->
            val buffer = ByteArray(1024)

            var length: Int

            // read returns -1 at end of stream, which ends the loop.
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }
        } }

        return outFile
    }
}
