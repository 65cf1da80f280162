/*
 * Runs a full-screen back-camera capture screen for an identity document. Each preview frame goes
 * to onFrameReceived, which reads the status and the updated flag of a SocketHandler. From those
 * it updates the on-screen guidance, sends a shrunken JPEG of the frame over the socket, or ends
 * the activity with a numeric result code. The success flag is the shared gate: while it is true,
 * frames are ignored, and it is set on capture, on blocking dialogs and while the instruction
 * carousel is open. Setup runs in onCreate (extras, camera configuration, connectivity thread,
 * socket handler, overlay sizing), and onResume then starts the camera. On status 200,
 * onCaptureSuccess re-encodes the last sent frame at 1280 pixels and hands it to
 * CaptureWebService, whose onResponse callback picks the final result.
 */
package cl.toc.labs.autocapture

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.MotionEventCompat
import com.airbnb.lottie.LottieAnimationView
import com.synnapps.carouselview.CarouselView
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.log.fileLogger
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.fotoapparat.selector.wideRatio
import io.fotoapparat.view.CameraView
import kotlin.math.roundToInt
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import unnamed.CarouselViewFactory
import unnamed.CaptureWebService
import unnamed.DocumentImageSelector
import unnamed.InterResponse
import unnamed.SocketHandler
import io.fotoapparat.preview.Frame
import io.fotoapparat.exception.camera.CameraException
import unnamed.JsonObject

/**
 * Implements InterResponse so that onCaptureSuccess can register this activity as the web
 * service's listener and receive onResponse.
 */
class CameraHandler : AppCompatActivity(), InterResponse {

    /**
     * Covers the screen while waiting. showLoading shows it in onCreate, in onCaptureSuccess and
     * after the instructions activity returns OK. It is hidden when status 100 arrives or when a
     * camera error occurs.
     */
    var loadingFrame : FrameLayout? = null

    var camera: Fotoapparat? = null
    var cameraView : CameraView? = null
    var cameraConfigurationOldDev: CameraConfiguration? = null

    /**
     * Guidance text below the document outline; the hint methods set its text and toggle its
     * visibility.
     */
    var laOrden: TextView? = null
    @JvmField var text: TextView? = null

    var vectorFace: ImageView? = null
    @JvmField var images: LottieAnimationView? = null
    var helvetica: Typeface? = null

    /**
     * These three fields hold the size and rotation of the frame last sent. Together with
     * saved_frame, they let onCaptureSuccess rebuild the picture from the raw NV21 bytes.
     */
    var height_img = 0
    var width_img = 0
    var rotation = 0
    var level = 0
    /**
     * The 1280-pixel-wide JPEG made by onCaptureSuccess, which it puts in the result intent and
     * gives to CaptureWebService.
     */
    var resized: ByteArray? = null
    /**
     * Raw NV21 bytes of the last frame sent. They are taken with clone, so the stored array is
     * separate from the frame's own array.
     */
    var saved_frame: ByteArray? = null
    var session_id: String? = null
    var socket_handler: SocketHandler? = null
    var ws : CaptureWebService? = null
    var cont: Context? = null
    var device_model: String? = null
    var device_make: String? = null
    var device_id: String? = null
    var device_os: String? = null
    var device_sdk: String? = null
    var side: String? = null
    var type: String? = null
    /**
     * Starts as an empty string and is not changed in this class. onCaptureSuccess passes it as
     * the "scan" extra and unwraps it with !!, so it must stay non-null.
     */
    var correct_scan: String? = ""
    /**
     * Read in onCreate from the URLLBAC extra with an empty-string default; onCaptureSuccess
     * unwraps it with !!.
     */
    var lbac: String? = null
    /**
     * Filled in onCaptureSuccess from the token in the socket handler's data; it stays "" if that
     * read throws.
     */
    var toc_token: String? = ""
    var endpoint: String? = ""

    /**
     * Set when status 100 is seen and cleared by the statuses that end the activity or show the
     * timeout dialog. Frames are sent only while it is true.
     */
    var ya_inicie = false
    var isFlashOn = false
    /**
     * This class reads only the array's size (five), as the carousel's page count, which matches
     * the five animation files listed in showInstructions.
     */
    @JvmField val texts = intArrayOf(R.string.surface_instruction, R.string.angle_instruction, R.string.backlight_instruction, R.string.skin_instruction, R.string.camera_instruction)
    var c_view: CarouselView? = null

    var img_greenOverlay : ImageView? = null

    var btnExit: Button? = null
    var btnExit2: Button? = null
    var btnQuestion: Button? = null
    var btnFlash: Button? = null
    var pd: ProgressDialog? = null

    /**
     * Copied from socket_handler.updated at the top of each handled frame. A frame is sent only
     * when this and ya_inicie are both true.
     */
    var ready = false
    /**
     * While true, onFrameReceived returns at once. It is set on capture, on blocking dialogs, when
     * the carousel opens and in onResponse's 434 and 999 cases. resetCapture and an OK return from
     * the instructions activity clear it.
     */
    var success = false
    /**
     * Read from the FLASHVISIBLE extra. Every place that reveals btnFlash checks it first, while
     * the places that hide btnFlash ignore it.
     */
    var flashButtonVisible = false

    /**
     * True while the carousel is shown. The hint methods test it with == false, so they leave the
     * screen alone during that time.
     */
    var instructions: Boolean? = false

    var hints_layout: LinearLayout? = null
    var blackSpace: LinearLayout? = null
    var blackSpace2: LinearLayout? = null
    var relativeCamera: FrameLayout? = null

    var alertdialog: AlertDialog? = null

    /**
     * Set when a frame is sent and the two-second picsCountDownTimer starts. It is cleared by the
     * timer's onFinish, or when the next send cancels the timer before restarting it.
     */
    var isPicCounterRunning = false

    var picsCountDownTimer: CountDownTimer? = null
    var isSecondPic = false


    /**
     * Shows the fake-document message with a white outline and the exit and flash buttons. Unlike
     * updateStatusHints, it leaves btnQuestion as it is. Called from onResponse and from status
     * 411.
     */
    fun showFakeDocumentState(vectorFace : ImageView?, laOrden : TextView?){
        btnExit?.visibility = View.VISIBLE
        if (flashButtonVisible) {
            btnFlash?.visibility = View.VISIBLE
        }
        val flash = Color.parseColor("#FFFFFF")
        vectorFace?.visibility = View.VISIBLE
        vectorFace?.setColorFilter(flash)
        laOrden?.visibility = View.VISIBLE
        laOrden?.text = getString(R.string.fake_document)
    }

    /**
     * Chooses by socket_handler.status. Status 100 shows the exit, question and flash controls and
     * a white outline with document_not_found. Any other value hides the hints and text and tints
     * the outline blue, and 300 and 200 also hide the three buttons. A null socket_handler gives a
     * null status, which takes the second path without hiding buttons.
     */
    fun updateStatusHints(vectorFace : ImageView?, laOrden : TextView?){
        if(socket_handler?.status == 100){
            btnExit?.visibility = View.VISIBLE
            btnQuestion?.visibility = View.VISIBLE
            if (flashButtonVisible) {
                btnFlash?.visibility = View.VISIBLE
            }
            val flash = Color.parseColor("#FFFFFF")
            vectorFace?.visibility = View.VISIBLE
            vectorFace?.setColorFilter(flash)
            laOrden?.visibility = View.VISIBLE
            laOrden?.text = getString(R.string.document_not_found)
        }else{
            if(socket_handler?.status == 300 || socket_handler?.status == 200){
                btnExit?.visibility = View.INVISIBLE
                btnQuestion?.visibility = View.INVISIBLE
                btnFlash?.visibility = View.INVISIBLE
            }
            hints_layout?.visibility = View.INVISIBLE
            val color = Color.parseColor("#416BD6")
            vectorFace?.setColorFilter(color)
            vectorFace?.visibility = View.VISIBLE
            laOrden?.visibility = View.INVISIBLE
        }
    }

    /**
     * Uppercases the first letter after the start or after any whitespace and keeps every other
     * character as it is. A non-letter does not use up the pending capital, so "4g lte" becomes
     * "4G Lte". Later letters are not lowered, so "hTC one" becomes "HTC One". Null or empty input
     * is returned unchanged.
     */
    fun capitalizeWords(str: String?): String? {
        if (TextUtils.isEmpty(str)) return str
        val arr = str!!.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }


    /**
     * Tries up to five hosts one after another and stops at the first ping that exits 0. Each
     * process uses -w 2, so a device with no connectivity blocks the calling thread for roughly
     * ten seconds. onCreate calls this on a thread of its own. An exception from exec or waitFor
     * counts as that host failing.
     */
    fun hasInternetConnection(): Boolean {
        val false_val = false
        val time = System.currentTimeMillis()
        var hasInternet = false_val
        try {
            println("PING 1")
            val ipProcess = Runtime.getRuntime().exec("ping -c 1 -w 2 sandbox-api.service.example")
            val exitValue = ipProcess.waitFor()
            hasInternet = exitValue == 0
        }catch (e : Exception){

        }
        if(hasInternet == false){
            try {
                println("PING 2")
                val ipProcess = Runtime.getRuntime().exec("ping -c 1 -w 2 prod-api.service.example")
                val exitValue = ipProcess.waitFor()
                hasInternet = exitValue == 0
            }catch (e : Exception){

            }
        }
        val tiempo_transcurrido = System.currentTimeMillis() - (time)
        if(hasInternet == false){
            try {
                println("PING 3")
                val ipProcess = Runtime.getRuntime().exec("ping -c 1 -w 2 " + pingAddress("8.8.4.4"))
                val exitValue = ipProcess.waitFor()
                hasInternet = exitValue == 0
            }catch (e : Exception){

            }
        }
        if(hasInternet == false){
            try {
                println("PING 4")
                val ipProcess = Runtime.getRuntime().exec("ping -c 1 -w 2 " + pingAddress("8.8.8.8"))
                val exitValue = ipProcess.waitFor()
                hasInternet = exitValue == 0
            }catch (e : Exception){

            }
        }
        if(hasInternet == false){
            try {
                println("PING 5")
                val ipProcess = Runtime.getRuntime().exec("ping -c 1 -w 2 " + pingAddress("1.1.1.1"))
                val exitValue = ipProcess.waitFor()
                hasInternet = exitValue == 0
            }catch (e : Exception){

            }
        }
        return hasInternet
    }

    /**
     * Encodes twice. The NV21 buffer is first compressed to JPEG at fixed quality 90 and decoded
     * to a Bitmap. That Bitmap is then scaled with filtering and compressed again at the given
     * quality. bytes must hold an NV21 image of exactly width by height.
     */
    fun resizeJpeg(bytes: ByteArray?, width: Int, height: Int, target_size: Int, is_horizontal: Boolean, quality: Int): ByteArray? {
        val yuv = YuvImage(bytes, ImageFormat.NV21, width, height, null)
        val out = ByteArrayOutputStream()
        yuv.compressToJpeg(Rect(0, 0, width, height), 90, out)
        val imageBytes = out.toByteArray()
        val image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        val matrix = Matrix()
        // is_horizontal true fixes the width at target_size and false fixes the height; the other
        // side keeps the aspect ratio. A 1280x720 frame with false and 320 gives a ratio of
        // 320/720, and a width of 568.9 rounds to 569, so the result is 569x320.
        var newbmp =
                if (is_horizontal) {
                    val ratio = target_size.toFloat() / image.width
                    Bitmap.createScaledBitmap(image, target_size, (image.height * ratio).roundToInt(), true)
                }else{
                    val ratio = target_size.toFloat() / image.height
                    Bitmap.createScaledBitmap(image, (image.width *ratio).roundToInt(), target_size, true)
                }
        val bos = ByteArrayOutputStream()
        newbmp.compress(Bitmap.CompressFormat.JPEG, quality, bos)
        return bos.toByteArray()
    }

    /**
     * When model starts with manufacturer, only the capitalized model is returned.
     * Otherwise the capitalized manufacturer is put before the model as given.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalizeWords(model)!!
        } else{
            capitalizeWords(manufacturer) + " " + model
        }
    }

    /**
     * Called by CaptureWebService through InterResponse. The work is posted to the main looper
     * because it changes views and finishes the activity. ws.result 200 returns the token and
     * image. 434 and 999 open the instructions activity and wait in onActivityResult. Anything
     * else ends with result 450 and empty extras.
     */
    override fun onResponse(text: String?) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(object: Runnable{
            override fun run() {
                if(ws != null && ws?.result == 200){
                    // Intent(intent) copies the starting intent, so the caller gets its own extras
                    // back together with capture_token and image.
                    val returnIntent = Intent(intent)
                    returnIntent.putExtra("capture_token", ws?.capture_token)
                    val bytes = ws?.b64_resized!!
                    val image = BitmapFactory.decodeByteArray(bytes, 0, ws?.b64_resized!!.size)
                    // Width is fixed at 800 and height uses integer division: a 1280x720 image
                    // gives 800*720/1280 = 450, so 800x450. The result is encoded as URL_SAFE
                    // base64, so "image" holds a string here, while onCaptureSuccess put a byte
                    // array under the same key.
                    val newbmp = Bitmap.createScaledBitmap(image, 800, 800*image.height/image.width, false)
                    val bos = ByteArrayOutputStream()
                    newbmp.compress(Bitmap.CompressFormat.JPEG, 90, bos)
                    val bytes_image = bos.toByteArray()
                    val b64 = Base64.encodeToString(bytes_image, Base64.URL_SAFE)
                    returnIntent.putExtra("image", b64)
                    // ws.result is 200 in this branch, so the activity ends with result 200.
                    setResult(ws?.result!!, returnIntent)
                    handler.removeCallbacks(this)
                    System.out.println("Disconnect 19")
                    socket_handler?.disconnect()
                    camera?.stop()
                    finish()
                }else if(ws?.result == 434){
                    success = true
                    ready = false
                    System.out.println("Disconnect 20")
                    socket_handler?.disconnect()
                    camera?.stop()
                    val intent = Intent(cont, IntructionsActivity::class.java)
                    intent.putExtra("session_id", session_id)
                    startActivityForResult(intent, ACTIVITY_3)
                    showFakeDocumentState(vectorFace, laOrden)
                }else if(ws?.result == 999){
                    success = true
                    ready = false
                    System.out.println("Disconnect 21")
                    socket_handler?.disconnect()
                    camera?.stop()
                    val intent = Intent(cont, IntructionsActivity::class.java)
                    intent.putExtra("session_id", session_id)
                    startActivityForResult(intent, ACTIVITY_3)
                    showFakeDocumentState(vectorFace, laOrden)
                }else{
                    val returnIntent = Intent(intent)
                    returnIntent.putExtra("capture_token", "")
                    returnIntent.putExtra("image", "")
                    setResult(450, returnIntent)
                    handler.removeCallbacks(this)
                    System.out.println("Disconnect 22")
                    socket_handler?.disconnect()
                    camera?.stop()
                    finish()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try{
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_ac)
            // Sets the fullscreen flag; showLoading, onResume and onWindowFocusChanged apply it
            // again.
            val display =  window.decorView
            val gNavOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
            display.systemUiVisibility = gNavOptions

            cont = this
            device_model = getDeviceName().toString()
            device_make = Build.MANUFACTURER.toString()
            // These device fields are passed to each SocketHandler built here and in
            // onActivityResult.
            device_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).toString()
            device_os = Build.VERSION.RELEASE.toString()
            device_sdk = Build.VERSION.SDK_INT.toString()

            cameraView = findViewById<CameraView>(R.id.autocapture_camera)

            // The back camera is opened only to read its supported sizes, and it is released
            // before the camera object below is built.
            val hardwareCamera = Camera.open()
            val sizesFoto = hardwareCamera.parameters.supportedPictureSizes.iterator()
            val sizesPreview = hardwareCamera.parameters.supportedPreviewSizes.iterator()
            hardwareCamera.release()

            var foto_h = 0
            var foto_w = 0
            var preview_h = 0
            var preview_w = 0

            // Each list is scanned for an exact 1280x720 entry. When none exists, the pair stays
            // 0, which the check below reads as not supported.
            while (sizesFoto.hasNext()) {
                val size = sizesFoto.next()
                if (size.height == 720 && size.width == 1280) {
                    foto_h = 720
                    foto_w = 1280
                }
            }
            while (sizesPreview.hasNext()) {
                val size = sizesPreview.next()
                if (size.height == 720 && size.width == 1280) {
                    preview_h = 720
                    preview_w = 1280
                }
            }
            val camera_configuration: CameraConfiguration
            // Both picture and preview must offer 1280x720. The two size selectors return their
            // size without looking at the list, so this check is what makes that size valid.
            // Otherwise only highestResolution() is used.
            if (foto_h != 0 && preview_h != 0) {
                // Se fija 1280x720 cuando la cámara soporta esa resolución
                val sizeSelectorPicture = firstAvailable(FirstAvailableSizeSelector(foto_w, foto_h), highestResolution())
                val sizeSelectorPreview = firstAvailable(wideRatio(WideRatioSizeSelector(preview_w, preview_h)), highestResolution())
                camera_configuration = CameraConfiguration(
                    focusMode = firstAvailable(continuousFocusPicture(), autoFocus(), fixed()),
                    jpegQuality = manualJpegQuality(90),
                    frameProcessor = { frame : Frame ->
                        onFrameReceived(frame)
                    },
                    previewFpsRange = highestFps(), pictureResolution = sizeSelectorPicture, previewResolution = sizeSelectorPreview
                )
            } else {
                camera_configuration = CameraConfiguration(
                    focusMode = firstAvailable(continuousFocusPicture(), autoFocus(), fixed()), jpegQuality = manualJpegQuality(90),
                    frameProcessor = { frame : Frame ->
                        onFrameReceived(frame)
                    },
                    previewFpsRange = highestFps(), pictureResolution = firstAvailable(highestResolution()), previewResolution = firstAvailable(highestResolution())
                )
            }


            // The camera is only built here: onResume starts it, and its errors reach
            // onCameraError.
            this.camera = Fotoapparat(this.cont as CameraHandler, cameraView!!,
                lensPosition = back(), scaleType = ScaleType.CenterCrop, cameraConfiguration = camera_configuration,
                cameraErrorCallback = { error : CameraException ->
                    onCameraError(error)
                },
                logger = loggers(logcat(), fileLogger(this))
            )

            val bundle: Bundle? = intent.extras

            side = bundle?.getString(DOCUMENT_SIDE, "")
            type = bundle?.getString(DOCUMENT_TYPE, "")
            lbac = bundle?.getString(URLLBAC, "")
            // Without any extras, flash is null and the !! throws, so the catch at the end
            // finishes with result 407.
            val flash = bundle?.getBoolean(FLASHVISIBLE, false)
            flashButtonVisible = flash!!
            // A type that is missing, empty or shorter than four characters ends the activity with
            // result 422.
            if (type == null || type == "" || type!!.length < 4) {
                camera?.stop()
                System.out.println("Disconnect 1")
                socket_handler?.disconnect()
                setResult(422)
                finish()
            }

            session_id = bundle?.getString(SESSION_ID, "")
            endpoint = bundle?.getString(URLWSAC, "")


            loadingFrame = findViewById(R.id.loadingFrame)
            // The loading frame stays up until status 100 reaches onFrameReceived.
            showLoading()
            // The connectivity check's pings take up to about ten seconds, so they run off the main
            // thread. The failure dialog cannot be cancelled, so OK (result 404) is the only way out.
            Thread {
                if(!hasInternetConnection()){
                    success = true
                    ready = false
                    System.out.println("Disconnect 2")
                    socket_handler?.disconnect()
                    val alertdiag = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
                    alertdiag.setMessage(R.string.bad_internet)
                        .setPositiveButton("OK"
                        ) { dialog, which ->
                            camera?.stop()
                            setResult(404)
                            finish()
                        }
                    runOnUiThread {
                        if (isFinishing) return@runOnUiThread
                        val alert = alertdiag.create()
                        alertdialog = alert
                        alertdialog?.setCancelable(false)
                        alertdialog?.setCanceledOnTouchOutside(false)
                        alertdialog?.show()
                    }
                }
            }.start()
            socket_handler = SocketHandler(session_id, device_id, device_model, device_make, device_os, device_sdk, endpoint)
            vectorFace = findViewById(R.id.document_vector)



            btnExit = findViewById(R.id.btnExit)
            btnExit2 = findViewById(R.id.btnExit2)
            btnFlash = findViewById(R.id.btnFlash)
            btnQuestion = findViewById(R.id.btnQuestion)


            img_greenOverlay = findViewById(R.id.img_greenOverlay)
            hints_layout = findViewById(R.id.hints_layout)

            blackSpace = findViewById(R.id.blackSpace)
            blackSpace2 = findViewById(R.id.blackSpace2)
            // getScreenSize returns [width, height] in real pixels, so index 0 is anchoPantalla
            // and index 1 is largoPantalla.
            val dimension_pantalla = getScreenSize()
            val anchoPantalla = dimension_pantalla[0]
            val largoPantalla = dimension_pantalla[1]

            var largoImagen: Int
            var anchoImagen: Int

            // Overlay sizing keeps 85% of the shorter screen side. When the sides differ by more
            // than 400 pixels, the other side follows the fixed 1416.2:907.5 ratio; otherwise it
            // follows the screen's own ratio. Landscape 2340x1080 gives largoImagen = 918 and
            // anchoImagen = 918*1416.2/907.5 = 1432.
            if(largoPantalla<anchoPantalla){
                val porcentajeLargo_recortado = 0.85
                if(anchoPantalla-largoPantalla > 400){
                    largoImagen = (largoPantalla*porcentajeLargo_recortado).toInt()
                    anchoImagen = (largoImagen*1416.2/907.5).toInt()
                }else{
                    largoImagen = (largoPantalla*porcentajeLargo_recortado).toInt()
                    anchoImagen = largoImagen*anchoPantalla/largoPantalla
                }

            }else{
                // Portrait 1080x2340 gives anchoImagen = 918 and largoImagen = 918*907.5/1416.2 =
                // 588. A near-square 1080x1200 differs by only 120, so largoImagen = 918*1200/1080
                // = 1020 with integer arithmetic.
                val porcentajeAncho_recortado = 0.85
                if(largoPantalla-anchoPantalla > 400){
                    anchoImagen = (anchoPantalla*porcentajeAncho_recortado).toInt()
                    largoImagen = (anchoImagen*907.5/1416.2 ).toInt()
                }else{
                    anchoImagen = (anchoPantalla*porcentajeAncho_recortado).toInt()
                    largoImagen = anchoImagen*largoPantalla/anchoPantalla
                }

            }

            // The green overlay and the document outline get the same size, so they line up. Each
            // pair of lines reads the same LayoutParams object twice.
            var params = img_greenOverlay?.layoutParams
            params?.width = anchoImagen
            params = img_greenOverlay?.layoutParams
            params?.height = largoImagen

            var params2 = vectorFace?.layoutParams
            params2?.width = anchoImagen
            params2 = vectorFace?.layoutParams
            params2?.height = largoImagen


            laOrden = findViewById(R.id.Order)
            laOrden?.text = getString(R.string.document_not_found)
            laOrden!!.typeface = helvetica
            // A return of 0 ends the activity with result 422; any other value is used as the
            // outline drawable.
            val documentImage = DocumentImageSelector().getImage(type,side)
            if(documentImage ==0){
                camera?.stop()
                System.out.println("Disconnect 3")
                socket_handler?.disconnect()
                setResult(422)
                finish()
            }
            vectorFace?.setImageResource(documentImage)

            // Fires once after two seconds and does nothing on each tick. onFrameReceived cancels
            // and restarts it on every send.
            picsCountDownTimer = object: CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }
                override fun onFinish() {
                    if(isSecondPic == false){
                        isSecondPic = true
                    }
                    isPicCounterRunning = false
                }
            }


            // These listeners are class properties initialised during construction, so they
            // already exist when onCreate wires them.
            btnExit?.setOnClickListener(exitOnClickListener)
            btnExit2?.setOnClickListener(closeXOnClickListener)
            btnFlash?.setOnClickListener(flashListener)
            btnQuestion?.setOnClickListener(questionOnClickListener)

            if(flashButtonVisible){
                btnFlash?.visibility = View.VISIBLE
            }


            // Each touch listener only swaps the pressed and normal backgrounds and returns false,
            // so the click listener still runs.
            btnFlash?.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
                if (motionEvent?.action == MotionEvent.ACTION_DOWN || motionEvent?.action == MotionEvent.ACTION_MOVE) {
                    view?.background = getDrawable(R.drawable.flash_press)
                }
                if (motionEvent?.action == MotionEvent.ACTION_UP || motionEvent?.action == MotionEvent.ACTION_CANCEL) {
                    view?.background = getDrawable(R.drawable.flash)
                }
                return@OnTouchListener false
            })

            btnExit?.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
                if (motionEvent?.action == MotionEvent.ACTION_DOWN || motionEvent?.action == MotionEvent.ACTION_MOVE) {
                    view?.background = getDrawable(R.drawable.boton_x_press)
                }
                if (motionEvent?.action == MotionEvent.ACTION_UP || motionEvent?.action == MotionEvent.ACTION_CANCEL) {
                    view?.background  = getDrawable(R.drawable.x)
                }
                return@OnTouchListener false
            })

            btnExit2?.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
                if (motionEvent?.action == MotionEvent.ACTION_DOWN || motionEvent?.action == MotionEvent.ACTION_MOVE) {
                    view?.background  = getDrawable(R.drawable.boton_x_press)
                }
                if (motionEvent?.action == MotionEvent.ACTION_UP || motionEvent?.action == MotionEvent.ACTION_CANCEL) {
                    view?.background  = getDrawable(R.drawable.x)
                }
                return@OnTouchListener false
            })
        }catch(e : Exception){
            val trace = e.stackTrace
            println(trace)
            setResult(407)
            finish()
        }

    }


    val flashListener = View.OnClickListener {
        toggleFlash()
    }


    /**
     * getRealMetrics includes the system bar areas, so the size covers the whole display in its
     * current orientation. cont must already be set, as onCreate does before calling this.
     */
    fun getScreenSize(): IntArray {
        val displayMetrics = DisplayMetrics()
        (cont as Activity).windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val heightreal = displayMetrics.heightPixels
        val widthreal = displayMetrics.widthPixels
        val arreglo = intArrayOf(widthreal, heightreal)

        return arreglo
    }



    /**
     * The exit button stops the camera and socket and ends with result 403.
     */
    val exitOnClickListener = View.OnClickListener {
        camera?.stop()
        println("Disconnect 4")
        socket_handler?.disconnect()
        setResult(403)
        finish()
    }

    /**
     * success = true makes onFrameReceived skip every frame while the carousel is open. The socket
     * is disconnected here, and resetCapture reconnects it. When isFlashOn is false, this sends
     * the same configuration update that toggleFlash sends when switching isFlashOn on, without changing
     * isFlashOn.
     */
    fun showInstructions(){


        success = true
        instructions = true
        c_view = findViewById<View>(R.id.carouselView3) as CarouselView
        System.out.println("Disconnect 5")
        socket_handler?.disconnect()
        if(isFlashOn == false){
            camera?.updateConfiguration(UpdateConfiguration(flashMode = torch()))
        }
        btnExit?.visibility = View.GONE
        vectorFace?.visibility = View.INVISIBLE
        btnQuestion?.visibility = View.INVISIBLE
        btnFlash?.visibility = View.INVISIBLE
        laOrden?.visibility = View.INVISIBLE
        btnExit2?.visibility = View.VISIBLE
        val animations = arrayOf("manos.json", "angulo.json", "reflejo.json", "fondo.json", "limpiar.json")
        val adap = CarouselViewFactory(this, animations)
        c_view?.setViewListener(adap)
        blackSpace?.visibility = View.VISIBLE
        blackSpace2?.visibility = View.VISIBLE
        c_view?.setPageCount(texts.size)
        c_view?.visibility = View.VISIBLE
    }


    /**
     * Runs on status 100: it removes the loading frame and, outside the carousel, redraws the
     * hints.
     */
    fun hideLoadingAndUpdate(){
        loadingFrame?.visibility = View.GONE
        if(instructions == false){
            updateStatusHints(vectorFace, laOrden)
        }
    }

    fun refreshGuidanceStatus(){
        if(instructions == false){
            updateStatusHints(vectorFace, laOrden)
        }
    }

    /**
     * Only swaps the text, even while the carousel is open; used for status 999.
     */
    fun showDocumentNotFound(){
        laOrden?.text = getString(R.string.document_not_found)
    }

    /**
     * Status 413 shows the hints layout and the mrz_not_legible text with a blue outline.
     */
    fun showMrzNotLegible(){
        if(instructions == false){

            hints_layout?.visibility = View.VISIBLE
            btnExit?.visibility = View.VISIBLE
            if (flashButtonVisible) {
                btnFlash?.visibility = View.VISIBLE
            }
            val color = Color.parseColor("#416BD6")
            vectorFace?.visibility = View.VISIBLE
            vectorFace?.setColorFilter(color)
            laOrden?.visibility = View.VISIBLE
            laOrden?.text = getString(R.string.mrz_not_legible)
        }
    }

    /**
     * Status 404 shows the hints layout, a white outline and the document_not_found text.
     */
    fun showDocumentNotFoundHint(){
        if(instructions == false){
            hints_layout?.visibility = View.VISIBLE
            btnExit?.visibility = View.VISIBLE
            if (flashButtonVisible) {
                btnFlash?.visibility = View.VISIBLE
            }
            vectorFace?.visibility = View.VISIBLE
            val white = Color.WHITE
            vectorFace?.setColorFilter(white)
            laOrden?.visibility = View.VISIBLE
            laOrden?.text = getString(R.string.document_not_found)
        }

    }

    /**
     * Status 405 shows a blue outline with place_document and leaves the hints layout as it is.
     */
    fun showPlaceDocumentHint(){
        if(instructions == false){


            btnExit?.visibility = View.VISIBLE
            if (flashButtonVisible) {
                btnFlash?.visibility = View.VISIBLE
            }
            val color = Color.parseColor("#416BD6")
            vectorFace?.visibility = View.VISIBLE
            vectorFace?.setColorFilter(color)
            laOrden?.visibility = View.VISIBLE
            laOrden?.text = getString(R.string.place_document)
        }
    }
    
    /**
     * Status 406 shows a blue outline with the text hidden.
     */
    fun showAlignedHint(){
        if(instructions == false){


            btnExit?.visibility = View.VISIBLE
            if (flashButtonVisible) {
                btnFlash?.visibility = View.VISIBLE
            }
            val color = Color.parseColor("#416BD6")
            vectorFace?.visibility = View.VISIBLE
            vectorFace?.setColorFilter(color)
            laOrden?.visibility = View.INVISIBLE

        }

    }

    /**
     * Status 407 shows a blue outline with document_closer_camera.
     */
    fun showDocumentCloserHint() {
        if (instructions == false) {

            vectorFace?.visibility = View.VISIBLE
            btnExit?.visibility = View.VISIBLE
            if (flashButtonVisible) {
                btnFlash?.visibility = View.VISIBLE
            }
            val color = Color.parseColor("#416BD6")
            vectorFace?.setColorFilter(color)
            laOrden?.visibility = View.VISIBLE
            laOrden?.text = getString(R.string.document_closer_camera)
        }
    }

    /**
     * Reverses showInstructions. It reconnects the socket, hides the carousel and black bands, and
     * clears success so onFrameReceived handles frames again.
     */
    fun resetCapture(){
        instructions = false
        socket_handler?.connect()
        blackSpace?.visibility = View.GONE
        blackSpace2?.visibility = View.GONE
        c_view?.visibility = View.GONE
        success = false
        btnExit2?.visibility = View.GONE
        btnExit?.visibility = View.VISIBLE
        vectorFace?.visibility = View.VISIBLE
        laOrden?.visibility = View.VISIBLE
        btnQuestion?.visibility = View.VISIBLE
        if (flashButtonVisible) {
            btnFlash?.visibility = View.VISIBLE
        }
    }

    val closeXOnClickListener = View.OnClickListener {
        resetCapture()
    }

    val questionOnClickListener = View.OnClickListener {
        showInstructions()
    }

    /**
     * Only hiding the loading frame is posted to the UI thread. Stopping the camera,
     * disconnecting, setting result 502 and finishing run on the calling thread.
     */
    fun onCameraError(error : CameraException) {
        runOnUiThread {
            loadingFrame?.visibility = View.GONE
        }
        camera?.stop()
        System.out.println("Disconnect 6")
        socket_handler?.disconnect()
        setResult(502)
        finish()
    }


    fun onFrameReceived(frame : Frame) {
        // The whole body is skipped once success is true, which stops sending and any further
        // status handling.
        if(success == false){
            ready = socket_handler!!.updated
            // Status values fall into groups. Hint updates are 300, 404 to 407, 412, 413 and 999.
            // Dialogs that wait for OK are 409 (result 402), 411 (result 430) and 550 (result
            // 404). Immediate endings are 401 (result 405), 402 (result 421), 403 (result 422),
            // 998 (result 406), and 501, 410 and any other value (result 450). 100 marks the start
            // and 200 the capture.
            when(socket_handler?.status) {
                // Sets ya_inicie, which allows frames to be sent, and removes the loading frame.
                100 -> {
                    // Ya se conecto con el servidor
                    ya_inicie = true
                    runOnUiThread {
                        hideLoadingAndUpdate()
                    }
                }
                300 -> {
                    runOnUiThread {
                        refreshGuidanceStatus()
                    }
                    runOnUiThread {
                        doNothing()
                    }
                }
                999 -> {
                    runOnUiThread { showDocumentNotFound() }
                }

                // success is set here, before posting, so frames that start after this line return
                // at the top.
                200 -> {
                    success = true
                    ready = false
                    runOnUiThread {
                        onCaptureSuccess()
                    }
                }
                501 -> {
                    camera?.stop()
                    setResult(450)
                    ya_inicie = false
                    System.out.println("Disconnect 13")
                    socket_handler?.disconnect()
                    finish()
                }
                402 -> {
                    camera?.stop()
                    setResult(421)
                    ya_inicie = false
                    System.out.println("Disconnect 8")
                    socket_handler?.disconnect()
                    finish()
                }
                403 -> {
                    camera?.stop()
                    setResult(422)
                    ya_inicie = false
                    System.out.println("Disconnect 9")
                    socket_handler?.disconnect()
                    finish()
                }
                401 -> {
                    camera?.stop()
                    setResult(405)
                    ya_inicie = false
                    System.out.println("Disconnect 7")
                    socket_handler?.disconnect()
                    finish()
                }
                404 -> {
                    runOnUiThread {
                        showDocumentNotFoundHint()
                    }
                }
                405 -> {
                    runOnUiThread {
                        showPlaceDocumentHint()
                    }
                }
                406 -> {
                    runOnUiThread {
                        showAlignedHint()
                    }
                }
                407 -> {
                    runOnUiThread {
                        showDocumentCloserHint()
                    }
                }
                // success is set, so no later frame reaches this branch again. OK ends with result
                // 402.
                409 -> {
                    ya_inicie = false
                    success = true
                    val msg = R.string.timeout
                    val alertdiag = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
                    alertdiag.setMessage(msg)
                        .setPositiveButton("OK"
                        ) { dialog, which ->
                            System.out.println("Disconnect 10")
                            socket_handler?.disconnect()
                            camera?.stop()
                            setResult(402)
                            finish()
                        }
                    runOnUiThread {
                        val alert = alertdiag.create()
                        alertdialog = alert
                        alertdialog?.setCancelable(false)
                        alertdialog?.setCanceledOnTouchOutside(false)
                        alertdialog?.show()
                    }
                }
                // On close, the camera is stopped and the field is set to null, so later
                // camera?.stop calls do nothing; the result is 430.
                411 -> {
                    success = true
                    ready = false
                    runOnUiThread {
                        val msg = R.string.fake_document
                        val alertdiag = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
                        alertdiag.setMessage(getString(msg))
                            .setPositiveButton(R.string.close
                            ) { dialog, which ->
                                System.out.println("Disconnect 12")
                                socket_handler?.disconnect()
                                camera?.stop()
                                if (camera != null) {
                                    camera!!.stop()
                                    camera = null
                                }
                                setResult(430)
                                finish()
                            }
                        runOnUiThread {
                            val alert = alertdiag.create()
                            alertdialog = alert
                            alertdialog?.setCancelable(false)
                            alertdialog?.setCanceledOnTouchOutside(false)
                            alertdialog?.show()
                        }
                        showFakeDocumentState(vectorFace, laOrden)
                    }

                }
                410 -> {
                    camera?.stop()
                    setResult(450)
                    ya_inicie = false
                    System.out.println("Disconnect 11")
                    socket_handler?.disconnect()
                    finish()
                }
                412 -> {
                    runOnUiThread {
                        refreshGuidanceStatus()
                    }
                }
                // The socket is disconnected as soon as the dialog work runs. OK ends with result
                // 404, the same result as the failed connectivity check in onCreate.
                550 -> {
                    success = true
                    ready = false
                    runOnUiThread {
                        System.out.println("Disconnect 14")
                        socket_handler?.disconnect()
                        val msg = R.string.bad_internet
                        val alertdiag = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
                        alertdiag.setMessage(msg)
                            .setPositiveButton("OK"
                            ) { dialog, which ->
                                camera?.stop()
                                setResult(404)
                                finish()
                            }
                        runOnUiThread {
                            val alert = alertdiag.create()
                            alertdialog = alert
                            alertdialog?.setCancelable(false)
                            alertdialog?.setCanceledOnTouchOutside(false)
                            alertdialog?.show()
                        }
                    }
                }
                413 -> {
                    runOnUiThread {
                        showMrzNotLegible()
                    }
                }
                998 -> {
                    camera?.stop()
                    setResult(406)
                    ya_inicie = false
                    System.out.println("Disconnect 15")
                    socket_handler?.disconnect()
                    camera?.stop()
                    finish()
                }
                else -> {
                    setResult(450)
                    ya_inicie = false
                    System.out.println("Disconnect 16")
                    socket_handler?.disconnect()
                    camera?.stop()
                    finish()
                }
            }
            // A frame is sent only when updated was true and status 100 has been seen. Any pending
            // timer is cancelled and isSecondPic is cleared first.
            if (ready == true && ya_inicie == true) {
                if(isPicCounterRunning == true){
                    picsCountDownTimer!!.cancel()
                    isPicCounterRunning = false
                    isSecondPic = false
                }

                val original = frame.image

                saved_frame = original.clone()
                width_img = frame.size.width
                height_img = frame.size.height
                rotation = frame.rotation

                // The shorter side is scaled to 320. A 1280x720 frame takes the false path and
                // becomes 569x320, while a 720x1280 frame takes the true path and becomes 320x569.
                val b64_image = if(width_img>height_img)resizeJpeg(saved_frame, width_img, height_img, 320, false, 90) else resizeJpeg(saved_frame, width_img, height_img, 320, true, 90)


                // Base64.DEFAULT wraps the text with line breaks, and a data URL prefix is put in
                // front.
                val base64_original =  "data:image/jpeg;base64," + Base64.encodeToString(b64_image, Base64.DEFAULT)


                val message_bytes = JsonObject()
                try {
                    message_bytes.D("side", side)
                    message_bytes.D("type", type)
                    message_bytes.D("b64", base64_original)
                    // After the emit, updated is cleared, so ready stays false on following frames
                    // until updated turns true again. At most one frame is therefore sent each
                    // time it turns true. If emit throws, updated keeps its value and the next
                    // frame tries again.
                    socket_handler?.mSocket?.emit("message", message_bytes.toString())
                    socket_handler?.updated = false
                }catch (e : Exception){

                }

                // The two-second timer restarts after every send.
                isPicCounterRunning = true
                picsCountDownTimer?.start()

            }
        }
    }


    fun doNothing(){

    }

    /**
     * The empty override makes the back key do nothing, so btnExit is the user's way out.
     */
    override fun onBackPressed(){

    }

    /**
     * camera?.start() runs on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        val display =  window.decorView
        val gNavOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        display.systemUiVisibility = gNavOptions

        camera?.start()
    }

    /**
     * Runs on the UI thread after status 200. The outline is tinted green, the token is read, the
     * socket and camera stop, and the last sent frame is re-encoded before the web service starts.
     */
    fun onCaptureSuccess(){
        if(instructions == false){
            val vectorImage = vectorFace
            val vectorOrden = laOrden
            img_greenOverlay?.visibility = View.INVISIBLE
            btnExit?.visibility = View.VISIBLE
            if (flashButtonVisible) {
                btnFlash?.visibility = View.VISIBLE
            }
            hints_layout?.visibility = View.INVISIBLE
            vectorImage?.visibility = View.VISIBLE
            val color = Color.parseColor("#00AF57")
            vectorImage?.setColorFilter(color)
            vectorOrden?.visibility = View.INVISIBLE
        }
        // An exception here leaves toc_token at its earlier value, which is "" at first.
        try{
            toc_token = socket_handler?.data?.getJsonObject("message")?.getString("token")
        }
        catch(e : Exception){

        }

        laOrden?.visibility = View.GONE
        btnExit?.visibility = View.INVISIBLE
        btnQuestion?.visibility = View.INVISIBLE
        btnFlash?.visibility = View.INVISIBLE
        System.out.println("Disconnect 23")
        socket_handler?.disconnect()
        camera?.stop()
        // is_horizontal true fixes the width at 1280, at JPEG quality 100. A 1280x720 frame keeps
        // 1280x720, while a 720x1280 frame becomes 1280x2276 (1280*1280/720 = 2275.6, rounded).
        resized = resizeJpeg(saved_frame, width_img, height_img, 1280, true, 100)

        val returnIntent = Intent()
        returnIntent.putExtra("toc_token", toc_token)
        returnIntent.putExtra("image", resized)
        returnIntent.putExtra("scan", correct_scan)

        // Result 200 with the raw JPEG bytes is set now; onResponse later replaces it with its own
        // result and intent.
        setResult(200, returnIntent)
        showLoading()
        ws = CaptureWebService(session_id, toc_token, side, type, correct_scan, lbac, resized)
        ws!!.interResponse = this
        // toc_token, correct_scan and lbac are unwrapped with !!, so they must be non-null here.
        // The started thread answers through interResponse, which calls onResponse.
        val t = ws!!.successThread(toc_token!!, resized, correct_scan!!, lbac!!)
        t!!.start()

    }


    /**
     * camera?.stop() runs in onStop, in onDestroy and before each finish(), so it can run several
     * times per exit.
     */
    public override fun onDestroy() {
        super.onDestroy()
        camera?.stop()
    }

    /**
     * Re-applies fullscreen each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val decorView = window.decorView
            val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
            decorView.systemUiVisibility = uiOptions
        }
    }

    fun showLoading(){
        val display =  window.decorView
        val gNavOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        display.systemUiVisibility = gNavOptions
        loadingFrame?.visibility = View.VISIBLE
    }

    public override fun onStop() {
        super.onStop()
        camera?.stop()
    }

    /**
     * A finger down switches the focus mode to prefer autoFocus over continuous focus and triggers
     * a focus; the mode is not switched back afterwards. Up, move, cancel and outside events are
     * consumed without any action.
     */
    public override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (MotionEventCompat.getActionMasked(event)) {
            MotionEvent.ACTION_DOWN -> {
                // Al apretar el dedo en la pantalla, se encuentre el mejor foco
                camera?.updateConfiguration(UpdateConfiguration(focusMode = firstAvailable(autoFocus(), continuousFocusPicture(), fixed())))
                camera?.focus()
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Flips isFlashOn and sends torch or off to match it.
     */
    fun toggleFlash() {
        if (isFlashOn == true) {
            isFlashOn = false
            camera?.updateConfiguration(UpdateConfiguration(flashMode = off()))
        } else {
            isFlashOn = true
            camera?.updateConfiguration(UpdateConfiguration(flashMode = torch()))
        }
    }
    /**
     * Handles the return from IntructionsActivity, which onResponse launches with ACTIVITY_3.
     * Cancel ends with result 430. OK builds a new socket handler, clears success, reconnects and
     * restarts the camera, so capture begins again. Other request codes fall through.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("FLASH BUTTON: $flashButtonVisible")
        if (requestCode == ACTIVITY_3 && resultCode == RESULT_CANCELED) {
            setResult(430)
            System.out.println("Disconnect 17")
            socket_handler?.disconnect()
            camera?.stop()
            finish()
        } else if (requestCode == ACTIVITY_3 && resultCode == Activity.RESULT_OK) {

            System.out.println("Disconnect 18")
            socket_handler?.disconnect()
            camera?.stop()
            showLoading()
            socket_handler = SocketHandler(session_id, device_id, device_model, device_make, device_os, device_sdk, endpoint)
            success = false
            socket_handler?.connect()
            camera?.start()
            btnExit?.visibility = View.VISIBLE
            btnQuestion?.visibility = View.VISIBLE
            if (flashButtonVisible) {
                btnFlash?.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Keys of the starting intent's extras read in onCreate, plus the request code used for
     * IntructionsActivity.
     */
    companion object {
        const val DOCUMENT_SIDE = "document_side"
        const val DOCUMENT_TYPE = "document_type"
        const val SESSION_ID = "session_id"
        const val URLLBAC = "url_lbac"
        const val URLWSAC = "url_wsac"
        const val FLASHVISIBLE = "flash"


        const val ACTIVITY_3 = 800
    }
}

/**
 * The address a connection check pings: the setting "cl.toc.labs.pingAddress" (a system property) when it is set,
 * such as a run pointed at this machine, else the public address given.
 */
private fun pingAddress(default: String): String = System.getProperty("cl.toc.labs.pingAddress") ?: default
