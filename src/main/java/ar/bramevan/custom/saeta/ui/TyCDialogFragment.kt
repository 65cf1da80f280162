/*
 * Shows a PDF in a full-screen dialog and lets the user save it to the public Downloads folder.
 * The PDF arrives either as a URL, which FileDownloader fetches into the cache file temp.pdf
 * before the viewer loads it, or as a Base64 string decoded in memory. The download button stays
 * disabled until the PDF is shown. Saving then copies the cached file into Downloads, registers it
 * with DownloadManager and tells the host activity it is finished. The shared targetFile field
 * carries the cache file from the loading step to the saving step, and on Android versions before
 * R saving first goes through a storage-permission request.
 */
package ar.bramevan.custom.saeta.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.format.DateFormat
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ar.bramevan.R
import ar.bramevan.custom.widget.CustomFontTextView
import ar.bramevan.custom.widget.MacroFontButton
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.concurrent.TimeUnit
import unnamed.AlertDialogBuilder
import unnamed.FileDownloader
import unnamed.PdfDialogArgs
import unnamed.ScreenView

class TyCDialogFragment : DialogFragment() {

    /**
     * Read from the fragment's arguments bundle, which create2 fills in the factory methods.
     */
    val args: PdfDialogArgs by navArgs()
    /**
     * Cache copy of the PDF (cacheDir/temp.pdf); set by the URL branch before the download starts,
     * or by startDownload when the PDF came as Base64, and then read as the copy source.
     */
    private var targetFile: File? = null
    /**
     * Starts as an already-disposed instance so onDestroyView can dispose it even when no download
     * was started, as in the Base64 path.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Built lazily, so only the URL path ever creates the OkHttp client.
     */
    private val fileDownloader by lazy {
        FileDownloader(
            OkHttpClient.Builder()
                .build()
        )
    }

    companion object {

        /**
         * Request code sent with requestPermissions and matched again in
         * onRequestPermissionsResult.
         */
        const val WRITE_EXTERNAL_STORAGE_RQ = 1

        @JvmStatic
        fun newInstance(
            url: String,
            concept: String,//concepto
            addTimeInFilename: Boolean,
            showDownload: Boolean,
            header: String? = null
        ) =
            create2(
                url,
                null,
                concept,
                addTimeInFilename,
                showDownload,
                header
            )

        /**
         * Takes the PDF as a Base64 string instead of a URL; the header passed on is always null,
         * so no title is shown.
         */
        @JvmStatic
        fun newInstanceWithoutHeader(
            data: String,
            concept: String,//concepto
            addTimeInFilename: Boolean,
            showDownload: Boolean,
            concept2: String? = null
        ) =
            create2(
                null,
                data,
                concept,
                addTimeInFilename,
                showDownload,
                null
            )

        /**
         * Exactly one of url and pdfData is expected to be non-null; onActivityCreated uses the
         * URL if both are set, and shows nothing but the loading view if neither is.
         */
        private fun create2(
            url: String?,
            pdfData: String?,
            concept: String,//concepto
            addTimeInFilename: Boolean,
            showDownload: Boolean,
            concept2: String?,
        ) = TyCDialogFragment().apply {
            arguments = PdfDialogArgs.Builder(
                url,
                pdfData,
                concept
            )
                .setAddTimeInFilename(addTimeInFilename)
                .setShowDownload(showDownload)
                .setHeader(concept2)
                .build().toBundle()
        }
    }

    /**
     * Calls onBackPressed2 on the host only when the host implements ScreenView; any other host is
     * left alone.
     */
    private fun notifyHostFinished() {
        val activity = requireActivity()
        if (activity is ScreenView) {
            (requireActivity() as ScreenView).onBackPressed2()
        }
    }

    /**
     * Set to true on each save attempt and cleared after the denial message is shown, so one
     * denied request shows at most one message.
     */
    private var showAlertIfPermissionDenied = false

    private fun onDownloadClick(view: View) = startDownload()

    private fun onCloseClick(view: View) = this.dismiss()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131559121, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame, together with the MATCH_PARENT window layout set in onStart, makes the dialog
        // fill the screen.
        setStyle(STYLE_NO_FRAME, theme)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This replaces the RxJava error handler for the whole process, not just this screen, so
        // errors that no stream delivers go to logError.
        RxJavaPlugins.setErrorHandler(::logError)

        // The button is disabled here and enabled only after the PDF is loaded, which guarantees
        // targetFile exists when startDownload copies it in the URL case.
        if (args.showDownload) {
            requireView().findViewById<MacroFontButton>(R.id.btn_download).isEnabled = false
            requireView().findViewById<MacroFontButton>(R.id.btn_download)
                .setOnClickListener(this::onDownloadClick)
        } else {
            requireView().findViewById<MacroFontButton>(R.id.btn_download).visibility = View.GONE
        }
        requireView().findViewById<ImageView>(R.id.close_button)
            .setOnClickListener(this::onCloseClick)

        if (args.header != null) {
            requireView().findViewById<CustomFontTextView>(R.id.title).visibility = View.VISIBLE
            requireView().findViewById<CustomFontTextView>(R.id.title).text = args.header
        }

        // The loading view is shown until showPdfView swaps it for the viewer.
        requireView().findViewById<View>(R.id.fragment_loading).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.pdfView).visibility = View.GONE

        when {
            args.pdfUrl != null -> {
                targetFile = File(requireActivity().cacheDir, "temp.pdf")

                // Progress values pass the debounce only after 3 seconds without a newer value, so
                // a fast download may show no toast at all. LATEST keeps only the newest value
                // when the main thread falls behind.
                disposable =
                    fileDownloader
                        .download(
                            args.pdfUrl!!,
                            targetFile!!
                        )
                        .debounce(
                            3,
                            TimeUnit.SECONDS,
                            Schedulers.computation()
                        )
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { progressPercent ->
                                if (progressPercent > 0) {
                                    // A value of 0 is skipped so no toast says 0%.
                                    Toast.makeText(requireActivity(), "Descargado $progressPercent%", Toast.LENGTH_SHORT).show()
                                }
                            },
                            { throwable ->
                                val message = getString(R.string.error_unable_download)
                                showMessage(message)
                            },
                            {
                                // The completion callback runs after FileDownloader has finished
                                // writing, so the whole cache file is read into memory and handed
                                // to the viewer.
                                requireView().findViewById<PDFView>(R.id.pdfView).fromBytes(targetFile!!.readBytes())
                                    .defaultPage(0)
                                    .enableSwipe(true)
                                    .swipeHorizontal(false)
                                    .enableDoubletap(true)
                                    .scrollHandle(DefaultScrollHandle(context))
                                    .load()

                                requireView().findViewById<MacroFontButton>(R.id.btn_download).isEnabled = true
                                showPdfView()
                            }
                        )
            }

            // Base64 data is decoded without line breaks (NO_WRAP) and shown at once, with no
            // network step and no cache file; the file is written only when the user saves.
            args.pdfData != null -> {
                requireView().findViewById<PDFView>(R.id.pdfView).fromBytes(
                    Base64.decode(
                        args.pdfData!!,
                        Base64.NO_WRAP
                    )
                )
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .scrollHandle(DefaultScrollHandle(context))
                    .load()
                requireView().findViewById<MacroFontButton>(R.id.btn_download).isEnabled = true
                showPdfView()
            }
        }
    }

    //<editor-fold desc="Errors">
    private fun logError(err: Throwable) {
        // Undelivered Rx errors are only read here, not reported
        err.localizedMessage
    }

    /**
     * Passed as the listener to the message dialog in showMessage, so when the builder calls it,
     * the whole PDF dialog closes.
     */
    private fun onErrorDismiss(dialog: DialogInterface, which: Int) {
        this@TyCDialogFragment.dismiss()
    }
    //</editor-fold>

    //<editor-fold desc="Permissions">
    private fun showPdfView() {
        requireView().findViewById<View>(R.id.fragment_loading).visibility = View.GONE
        requireView().findViewById<View>(R.id.pdfView).visibility = View.VISIBLE
    }

    private fun startDownload() {

        showAlertIfPermissionDenied = true
        // Runtime write permission is requested only below Android R. If context is null, the let
        // yields null, which is not equal to PERMISSION_GRANTED, so the request is made anyway.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            && (context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } != PackageManager.PERMISSION_GRANTED)
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_EXTERNAL_STORAGE_RQ
            )
            // The save resumes from onRequestPermissionsResult, which calls startDownload again
            // once the permission is granted.
            return
        }

        // The launch runs on lifecycleScope, so the coroutine is cancelled when the fragment's
        // lifecycle ends; file work moves to Dispatchers.IO and the dialogs run back on the main
        // thread.
        lifecycleScope.launch {
            requireView().findViewById<MacroFontButton>(R.id.btn_download).isEnabled = false

            if (requireActivity() is ScreenView) {
                (requireActivity() as ScreenView).hideLoading()
            }

            try {
                val targetFile =
                    withContext(Dispatchers.IO) {
                        val type =
                            args.concept
                        val addTimeInFilename =
                            args.addTimeInFilename
                        // Base64 PDFs have no cache file yet, so the decoded bytes are written to
                        // temp.pdf first; after this both sources are saved by the same copy code.
                        if (args.pdfData != null) {
                            try {
                                this@TyCDialogFragment.targetFile =
                                    File(requireActivity().cacheDir, "temp.pdf")
                                val inputStream = ByteArrayInputStream(
                                    Base64.decode(
                                        args.pdfData!!,
                                        Base64.NO_WRAP
                                    )
                                )
                                val outputStream = FileOutputStream(this@TyCDialogFragment.targetFile)
                                outputStream.use { output ->
                                    inputStream.use { input -> input.copyTo(output) }
                                }
                            } catch (exception: Exception) {
                                // a failed cache copy is passed on to the error message below
                                throw exception
                            }
                        }
                        // Non-null here because either the URL branch set it before enabling the
                        // button or the block above just set it.
                        val sourceFile = this@TyCDialogFragment.targetFile!!
                        val sourceStream = FileInputStream(sourceFile)
                        sourceStream.use { _ ->
                        val destinationDirectory =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        // The result of mkdirs is ignored; if the folder still cannot be used, the
                        // FileOutputStream below throws and the outer catch shows the save error.
                        destinationDirectory?.mkdirs()
                        val now = Calendar.getInstance().time
                        // For concept "resumen", the name is the fixed prefix plus "-resumen.pdf";
                        // with addTimeInFilename set, a "-yyMMdd-HHmmss" timestamp comes before
                        // ".pdf", so repeated saves do not reuse a name.
                        val destinationFilename =
                            "bancoejemplo-$type${if (addTimeInFilename) "-${DateFormat.format("yyMMdd-HHmmss", now)}" else ""}.pdf"
                        val targetFile =
                            File(destinationDirectory, destinationFilename)
                        // An existing file with the same name is deleted first, so a save without
                        // timestamp replaces the earlier copy.
                        if (targetFile.exists()) targetFile.delete()
                        val outputStream: OutputStream = FileOutputStream(targetFile)
                        outputStream.use { output ->
                            val buffer = ByteArray(1024)
                            // read returns -1 at end of stream, and the <= 0 check ends the copy
                            // there; each pass writes only the bytes actually read into the
                            // 1024-byte buffer.
                            while (true) {
                                val read = sourceStream.read(buffer)
                                if (read <= 0) break
                                output.write(buffer, 0, read)
                            }
                        }
                        // The coroutine's result is this file in Downloads, not the cache file
                        // kept in the field.
                        targetFile
                        }
                    }

                (requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                    .addCompletedDownload(
                        targetFile.name,
                        targetFile.name,
                        true,
                        "application/pdf",
                        targetFile.absolutePath,
                        targetFile.length(),
                        true
                    )

                // The host is notified both after success and in the catch below, so it hears back
                // on either outcome.
                notifyHostFinished()

                // The success dialog is built only while the fragment is still attached, because
                // requireActivity would throw otherwise.
                if (activity != null) {
                    AlertDialogBuilder(
                        requireActivity()
                    ).createMessageDialog(
                        getString(ar.bramevan.R.string.message_pdf_downloaded),
                        null,
                        null
                        ,
                        null
                        ,
                        null
                        ,
                        null
                        ,
                        null
                        ,
                        2131232471
                    ).show()
                }
            } catch (exception: Exception) {
                // Any failure from the cache copy, the Downloads copy or the DownloadManager call
                // ends up here as a single generic save error.
                notifyHostFinished()

                val message = getString(ar.bramevan.R.string.error_saving_pdf)
                showMessage(message)
            }
        }
    }
    //</editor-fold>

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_RQ) {
            // The result is checked only at index 0, because this screen requests just the one
            // permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload()
            } else {
                // For a single denied request, permissions holds WRITE_EXTERNAL_STORAGE and
                // grantResults holds DENIED, so the index found is 0 and the message below is
                // shown once.
                val indexOfWriteExternalPermissionDenied =
                    permissions.indices.indexOfLast { grantResults[it] != PackageManager.PERMISSION_GRANTED }

                if (indexOfWriteExternalPermissionDenied != -1 &&
                    grantResults[indexOfWriteExternalPermissionDenied] != PackageManager.PERMISSION_GRANTED
                ) {
                    if (showAlertIfPermissionDenied) {
                        showAlertIfPermissionDenied = false

                        val message = getString(R.string.error_storage_permissions)
                        showMessage(message)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Stops the download subscription so its callbacks no longer call requireView after the
        // view is gone.
        disposable.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Must run in onStart, after the dialog window exists, to stretch it to the full
            // screen.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun showMessage(
        message: String
    ) {

        // Returns early when the fragment is detached, because requireActivity would throw.
        if (activity == null) return

        AlertDialogBuilder(
            requireActivity()
        ).createMessageDialog(
            message
            ,
            null
            ,
            this::onErrorDismiss
        ).show()
    }


}
