/*
 * Runs a face-liveness capture screen. The front camera feeds every preview frame to onFrame,
 * which reads the latest state of a LivenessSocketClient. Each time that client flags an update
 * after the connection is accepted, onFrame sends a small rotated JPEG of the frame over the
 * socket. handleStatus maps server status codes to a new on-screen instruction (applyOrder,
 * updateAnimation) or to an exit code. On status 200 the last saved frame is uploaded at full
 * size, and onResult returns the token and image. While the shared flag success is true, frames
 * are ignored.
 */
package cl.toc.labs.tcam

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import android.text.Html
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import com.airbnb.lottie.LottieAnimationView
import com.synnapps.carouselview.CarouselView
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.fileLogger
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.wideRatio
import io.fotoapparat.view.CameraView
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt
import io.fotoapparat.preview.Frame
import unnamed.ViewLookup
import unnamed.ClickTracker
import unnamed.ClickTracker2
import unnamed.CommonHelpers
import unnamed.JsonObject
import unnamed.LivenessRequest
import unnamed.LivenessSocketClient
import unnamed.LivenessUploadTask
import unnamed.StringCallback2

/**
 * Implements StringCallback2 so that a LivenessRequest can call onResult when the upload answers;
 * handleStatus stores this activity as the request's interResponse.
 */
class CameraHandler : AppCompatActivity(), StringCallback2 {
    private var cameraView: CameraView? = null
    private var camera: Fotoapparat? = null
    private var maskLayout: RelativeLayout? = null
    private var successView: LottieAnimationView? = null
    private var imgBlur: ImageView? = null
    /**
     * Holds this activity once onCreate starts; it is used as the Context for progress dialogs and
     * cast back to CameraHandler for Fotoapparat.
     */
    var cont: Context? = null
    var pd: ProgressDialog? = null
    private var vectorFace: ImageView? = null
    var btnCloseX: Button? = null
    var btnCloseMain: Button? = null
    var text: TextView? = null
    var images: LottieAnimationView? = null
    var btnQuestion: Button? = null
    /**
     * height_img, width_img and rotation describe saved_frame; onFrame fills all four together and
     * the full-size encode at status 200 reads them.
     */
    var height_img = 0
    var width_img = 0
    private var rotation = 0
    private var socket_handler: LivenessSocketClient? = null
    /**
     * While true, onFrame skips all work. Finishing statuses, the help button and a failed
     * connection check set it; the two retry paths in onActivityResult and closing the help clear
     * it.
     */
    var success = false
    /**
     * Overwritten from socket_handler.updated at the start of every processed frame, so any other
     * value written to it lasts only until the next frame.
     */
    private var ready = false
    /**
     * The request created at status 200; onResult reads its result and image, and treats null as
     * result 450.
     */
    private var ws: LivenessRequest? = null
    private var c_view: CarouselView? = null
    /**
     * A clone of the last frame sent, so the final full-size encode does not depend on the frame
     * object's own array.
     */
    private var saved_frame: ByteArray? = null
    private var mCountDownTimer: CountDownTimer? = null
    var laOrden: TextView? = null
    var retry: String? = null
    private var session_id: String? = null
    private var device_make: String? = null
    private var device_os: String? = null
    private var device_sdk: String? = null
    private var device_id: String? = null
    private var device_model: String? = null
    private var url_lbliv: String? = null
    private var url_wsliv: String? = null
    /**
     * The animation spans frames 0 to 60. Codes 1, 4 and 5 rest at frame 30, code 2 rests at frame
     * 0 and code 3 at frame 60.
     */
    private val maxframe = 60
    private var currentView: LottieAnimationView? = null
    private var orderCode = 1
    /**
     * -10 marks that no instruction has been drawn yet, so the first applyOrder attaches the
     * animation view instead of animating.
     */
    private var lastOrder = -10
    /**
     * 1 while the help carousel is open, 0 otherwise.
     */
    private var ins: Int? = 0
    /**
     * Filled from the socket data at status 200; stays "" if that key is missing.
     */
    var toc_token = ""
    var status: Int? = null
    private var picsCountDownTimer: CountDownTimer? = null
    /**
     * Holds the no-internet or timeout dialog; the connection checks look at it so they do not
     * open a second one.
     */
    var alertdialog: AlertDialog? = null
    var helvetica: Typeface? = null
    var image: ByteArray? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_liveness)
        cont = this

        // device_model example: manufacturer "abc" and model "X1" give "Abc X1". A model that
        // already contains the manufacturer (case-sensitive) is only capitalized.
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        device_model = if (model.contains(manufacturer)) {
            capitalizeWords(model)
        } else {
            capitalizeWords(manufacturer) + " " + model
        }.toString()

        device_make = Build.MANUFACTURER.toString()
        // These device fields are passed to every LivenessSocketClient this screen creates.
        device_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).toString()
        device_os = Build.VERSION.RELEASE.toString()
        device_sdk = Build.VERSION.SDK_INT.toString()


        cameraView = findViewById<View>(R.id.autocapture_camera) as CameraView

        // Look for 1280x720 support on the front camera, for pictures and for preview
        val mCamera = Camera.open(1)
        var w_pic = 0
        var h_pic = 0
        var w_preview = 0
        var h_preview = 0
        // Camera index 1 is opened only to read its two size lists. Camera.open throws if that
        // index does not exist.
        val supportedvideoSizes = mCamera.parameters.supportedPictureSizes.iterator()
        val supportedPreviewSizes = mCamera.parameters.supportedPreviewSizes.iterator()
        // The iterators already hold the fetched lists, so releasing here frees the device for
        // Fotoapparat before the lists are walked.
        mCamera.release()
        // Each loop only records whether 1280x720 appears anywhere in its list; the order of the
        // list does not matter.
        while (supportedvideoSizes.hasNext()) {
            val selectedVideoSize = supportedvideoSizes.next()
            if (selectedVideoSize.height == 720 && selectedVideoSize.width == 1280) {
                w_pic = 1280
                h_pic = 720
            }
        }
        while (supportedPreviewSizes.hasNext()) {
            val selectedVideoSize = supportedPreviewSizes.next()
            if (selectedVideoSize.height == 720 && selectedVideoSize.width == 1280) {
                w_preview = 1280
                h_preview = 720
            }
        }

        // 1280x720 is requested only if both the picture and preview lists offer it. If either
        // lacks it, both use highestResolution() alone.
        val ok_config = if (h_pic != 0 && h_preview != 0) {
            // firstAvailable tries each selector in turn. The preview is limited to wide-ratio
            // sizes, and frameProcessor sends every preview frame to onFrame.
            CameraConfiguration(
                pictureResolution = firstAvailable(
                    { Resolution(w_pic, h_pic) },
                    highestResolution()
                ),
                previewResolution = firstAvailable(
                    wideRatio({ Resolution(w_preview, h_preview) }),
                    wideRatio(highestResolution())
                ),
                previewFpsRange = highestFps(),
                focusMode = firstAvailable(
                    continuousFocusPicture(),
                    autoFocus(),
                    fixed()
                ),
                jpegQuality = manualJpegQuality(90),
                frameProcessor = { frame: Frame -> onFrame(frame) }
            )
        } else {
            // No 1280x720 support: fall back to the selector alone
            CameraConfiguration(
                pictureResolution = firstAvailable(highestResolution()),
                previewResolution = firstAvailable(highestResolution()),
                previewFpsRange = highestFps(),
                focusMode = firstAvailable(
                    continuousFocusPicture(),
                    autoFocus(),
                    fixed()
                ),
                jpegQuality = manualJpegQuality(90),
                frameProcessor = { frame: Frame -> onFrame(frame) }
            )
        }

        // The camera only starts in onResume. Errors go to onCameraError, which ends the screen
        // with 502, and logs go to both logcat and a file.
        camera = Fotoapparat(
            cont as CameraHandler,
            cameraView!!,
            lensPosition = front(),
            scaleType = ScaleType.CenterCrop,
            cameraConfiguration = ok_config,
            cameraErrorCallback = { error: CameraException -> onCameraError(error) },
            logger = loggers(logcat(), fileLogger(this))
        )

        val i = intent
        val b = i.extras
        // getString returns "" for a missing key. With no extras at all, b is null, session_id
        // becomes null and the check below does not end the screen.
        session_id = b?.getString("session_id", "")
        url_wsliv = b?.getString("url_wsliv", "")
        url_lbliv = b?.getString("url_lbliv", "")
        retry = b?.getString("retry", "")
        // socket_handler is still null here, so the disconnect call does nothing; the caller
        // receives 404.
        if (session_id == "") {
            setResult(404)
            socket_handler?.disconnect()
            finish()
            return
        }
        // The dialog is dismissed when onFrame first sees CONN_ACCEPTED, or on ERROR or a final
        // result.
        showProgressDialog()
        socket_handler = LivenessSocketClient(
            session_id,
            device_id,
            device_model,
            device_make,
            device_os,
            device_sdk,
            url_wsliv
        )
        laOrden = findViewById(R.id.laOrden)
        vectorFace = findViewById(R.id.face_vector)
        btnCloseMain = findViewById(R.id.btnCloseMain)
        btnCloseMain?.setOnClickListener(closeOnClickListener)
        // The touch listeners only change alpha and scale and return false, so the click listeners
        // still fire.
        btnCloseMain?.setOnTouchListener(CloseMainTouchListener())
        btnQuestion = findViewById(R.id.btnQuestion)
        btnQuestion?.setOnTouchListener(QuestionTouchListener())
        btnQuestion?.setOnClickListener(questionOnClickListener)
        btnCloseX = findViewById(R.id.btnCloseX)
        btnCloseX?.setOnTouchListener(CloseXTouchListener())
        btnCloseX?.setOnClickListener(closeXOnClickListener)
        successView = findViewById(R.id.sucess_view)
        maskLayout = findViewById(R.id.point_linear)
        var width = 0
        var height = 0
        // Sizes the mask from the full real display size, including system bars.
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        val w = metrics.widthPixels
        val h = metrics.heightPixels
        if (h < w) {
            // h * 600 / 600 equals h, so a wide landscape screen gets an h-by-h square: 1920x1080
            // gives 1080x1080. Otherwise the height is 85% and the width keeps the screen ratio:
            // 1280x1000 gives height 850 and width 1280*850/1000 = 1088.
            if (w - h > 400) {
                width = h * 600 / 600
                height = h
            } else {
                width = w * (h * .85).toInt() / h
                height = (h * .85).toInt()
            }
        } else {
            // Portrait works the same way on the width: 1080x2340 gives 1080x1080, while 1080x1200
            // gives width 918 and height 1200*918/1080 = 1020.
            if (h - w > 400) {
                width = w
                height = w * 600 / 600
            } else {
                width = (w * .85).toInt()
                height = h * (w * .85).toInt() / w
            }
        }
        maskLayout?.layoutParams?.height = height
        maskLayout?.layoutParams?.width = width
        // One LottieAnimationView is reused for every transition; the first applyOrder attaches it
        // to maskLayout.
        currentView = LottieAnimationView(this)
        currentView!!.setAnimation("iz_to_de.json")
        currentView!!.enableMergePathsForKitKatAndAbove(true)
        currentView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        // With lastOrder at -10, this call places the animation at frame 30 and leaves lastOrder
        // at 1.
        applyOrder(orderCode)
        // The pings take up to about 6 s, so they run off the main thread; the dialog is shown on it,
        // unless the screen is already closing or onResume's check showed it first.
        Thread {
            if (!hasInternet()) {
                // Before the dialog appears, frame processing stops and the socket is closed;
                // pressing OK stops the camera and ends the screen with 404.
                success = true
                ready = false
                socket_handler?.disconnect()
                val wrapper: Context = ContextThemeWrapper(this, R.style.AlertDialogCustom)
                val builder1 = AlertDialog.Builder(wrapper)
                builder1.setMessage(R.string.bad_internet)
                    .setPositiveButton(
                        "OK"
                    ) { _, _ ->
                        camera?.stop()
                        setResult(404)
                        socket_handler?.disconnect()
                        finish()
                    }
                runOnUiThread {
                    if (isFinishing || alertdialog?.isShowing == true) return@runOnUiThread
                    alertdialog = builder1.create()
                    alertdialog?.setCancelable(false)
                    alertdialog?.setCanceledOnTouchOutside(false)
                    alertdialog?.show()
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera is stopped here and in onStop, and started again in onResume, so returning
        // from InstructionsActivity resumes the preview.
        camera?.stop()
    }

    override fun onResume() {
        super.onResume()
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        camera?.start()
        // Off the main thread, as in onCreate.
        Thread {
            // The check is skipped while a dialog already shows, so coming back to the screen does
            // not stack another one.
            if (alertdialog?.isShowing != true && !hasInternet()) {
                success = true
                ready = false
                socket_handler?.disconnect()
                val wrapper: Context = ContextThemeWrapper(this, R.style.AlertDialogCustom)
                val builder1 = AlertDialog.Builder(wrapper)
                builder1.setMessage(R.string.bad_internet)
                    .setPositiveButton(
                        "OK"
                    ) { dialog, id ->
                        camera?.stop()
                        setResult(404)
                        socket_handler?.disconnect()
                        finish()
                    }
                runOnUiThread {
                    if (isFinishing || alertdialog?.isShowing == true) return@runOnUiThread
                    alertdialog = builder1.create()
                    alertdialog?.setCancelable(false)
                    alertdialog?.setCanceledOnTouchOutside(false)
                    alertdialog?.show()
                }
            }
        }.start()
    }

    public override fun onStop() {
        super.onStop()
        camera?.stop()
    }

    /**
     * Fullscreen is reapplied on every focus change, whatever hasFocus is.
     */
    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * Compares the new code with lastOrder. The show helpers set the instruction text, and
     * updateAnimation runs only when the rest frame changes, that is between the group 1, 4 and 5
     * and code 2 or 3. Example: 1 to 4 changes only the text, while 1 to 2 plays frames 30 down to
     * 0.
     */
    fun applyOrder(code: Int) {
        orderCode = code
        // With the help carousel open, the socket is closed and the mask hidden, but the when
        // below still runs and lastOrder is still updated.
        if (ins == 1) {
            runOnUiThread {
                socket_handler?.disconnect()
                success = true
                maskLayout?.visibility = View.GONE
                vectorFace?.visibility = View.INVISIBLE
            }
        }
        when (lastOrder) {
            -10 -> {
                // First call: the animation is attached at its middle frame and orderCode is
                // forced to 1, while lastOrder takes the argument.
                showFollowMask(vectorFace, laOrden)
                currentView!!.frame = maxframe / 2
                maskLayout?.addView(currentView)
                orderCode = 1
            }
            1 -> when (orderCode) {
                2 -> {
                    showFollowMask(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                3 -> {
                    showFollowMask(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                4 -> showOpenMouth(vectorFace, laOrden)
                5 -> showCloseMouth(vectorFace, laOrden)
            }
            2 -> when (orderCode) {
                1 -> {
                    showFollowMask(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                3 -> {
                    showFollowMask(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                4 -> {
                    showOpenMouth(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                5 -> {
                    showCloseMouth(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                // Repeating code 2 (or 3 below) redraws the mask and green frame but keeps the
                // text and the animation.
                2 -> {
                    maskLayout?.visibility = View.VISIBLE
                    vectorFace?.setImageResource(R.drawable.frame_g)
                    vectorFace?.visibility = View.VISIBLE
                }
            }
            3 -> when (orderCode) {
                1 -> {
                    showFollowMask(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                2 -> {
                    showFollowMask(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                4 -> {
                    showOpenMouth(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                5 -> {
                    showCloseMouth(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                3 -> {
                    maskLayout?.visibility = View.VISIBLE
                    vectorFace?.setImageResource(R.drawable.frame_g)
                    vectorFace?.visibility = View.VISIBLE
                }
            }
            4 -> when (orderCode) {
                2 -> {
                    showFollowMask(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                // 4 to 1 and 5 to 1 share the middle frame, so only the text changes.
                1 -> showFollowMask(vectorFace, laOrden)
                3 -> {
                    showFollowMask(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                5 -> showCloseMouth(vectorFace, laOrden)
            }
            5 -> when (orderCode) {
                2 -> {
                    showFollowMask(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                1 -> showFollowMask(vectorFace, laOrden)
                3 -> {
                    showFollowMask(vectorFace, laOrden)
                    updateAnimation(lastOrder, orderCode)
                }
                4 -> showOpenMouth(vectorFace, laOrden)
            }
            -3, -2, -1 -> showFollowMask(vectorFace, laOrden)
        }
        // Stores the argument rather than orderCode; the two differ only on the first call.
        lastOrder = code
    }

    /**
     * Request 800 comes from the 434 path in onResult and 900 from the timeout dialog. resultCode
     * 0 is RESULT_CANCELED, which ends with 430 or 402. -1 is RESULT_OK, which opens a fresh
     * socket client and clears success so onFrame resumes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 800 && resultCode == 0) {
            setResult(430)
            socket_handler?.disconnect()
            camera?.stop()
            finish()
        } else if (requestCode == 800 && resultCode == -1) {
            socket_handler?.disconnect()
            camera?.stop()
            showProgressDialog()
            // A new client replaces the one that was disconnected before the instructions screen
            // opened.
            socket_handler = LivenessSocketClient(session_id,device_id, device_model, device_make, device_os, device_sdk, url_wsliv,)
            success = false
            socket_handler?.reattachListeners()
            camera?.start()
        }
        if (requestCode == 900 && resultCode == 0) {
            setResult(402)
            socket_handler?.disconnect()
            camera?.stop()
            finish()
        } else if (requestCode == 900 && resultCode == -1) {
            socket_handler?.disconnect()
            camera?.stop()
            showProgressDialog()
            socket_handler = LivenessSocketClient(
                session_id,
                device_id,
                device_model,
                device_make,
                device_os,
                device_sdk,
                url_wsliv
            )
            success = false
            socket_handler?.reattachListeners()
            camera?.start()
        }
    }

    /**
     * Back does nothing; the screen ends only through the close button, a server result or an
     * error.
     */
    override fun onBackPressed() {}

    /**
     * Each call makes a new non-cancellable dialog and replaces pd; it stays until
     * dismissProgressDialog dismisses whatever pd points to.
     */
    fun showProgressDialog() {
        pd = ProgressDialog(cont, R.style.MyTheme)
        pd?.setCancelable(false)
        pd?.setProgressStyle(android.R.style.Widget_ProgressBar_Small)
        pd?.setMessage(cont?.getResources()?.getString(R.string.load))
        pd?.show()
    }

    /**
     * The three show helpers differ only in the text and in whether the face frame stays visible;
     * showCloseMouth hides it.
     */
    fun showFollowMask(cenas: ImageView?, orden: TextView?) {
        maskLayout?.visibility = View.VISIBLE
        cenas?.setImageResource(R.drawable.frame_g)
        cenas?.visibility = View.VISIBLE
        orden?.text = Html.fromHtml(getString(R.string.follow_mask))
    }

    fun showOpenMouth(cenas: ImageView?, orden: TextView?) {
        maskLayout?.visibility = View.VISIBLE
        cenas?.setImageResource(R.drawable.frame_g)
        cenas?.visibility = View.VISIBLE
        orden?.text = Html.fromHtml(getString(R.string.open_mouth))
    }

    fun showCloseMouth(cenas: ImageView?, orden: TextView?) {
        maskLayout?.visibility = View.VISIBLE
        cenas?.setImageResource(R.drawable.frame_g)
        cenas?.visibility = View.INVISIBLE
        orden?.text = Html.fromHtml(getString(R.string.close_mouth))
    }

    /**
     * Chooses a frame range and play direction from the old and new codes. From the middle group,
     * going to 2 plays 30 down to 0 and going to 3 plays 30 up to 60. From 2, the middle group
     * plays 0 to 30 and 3 plays 0 to 60. From 3, the middle group plays 60 down to 30 and 2 plays
     * 60 down to 0.
     */
    fun updateAnimation(last: Int?, now: Int?) {
        // Removing first is needed because addView throws if the view already has a parent; it
        // also keeps exactly one copy attached.
        maskLayout?.removeView(currentView)
        maskLayout?.addView(currentView)
        if (last == 1 || last == 4 || last == 5) {
            if (now == 2) {
                currentView!!.setMinAndMaxFrame(0, maxframe / 2)
                // reverseAnimationSpeed only flips the sign, so the sign is checked first to force
                // a backward play whatever the previous direction was.
                if (currentView!!.speed > 0) {
                    currentView!!.reverseAnimationSpeed()
                }
                currentView!!.frame = maxframe / 2
            } else if (now == 3) {
                currentView!!.setMinAndMaxFrame(maxframe / 2, maxframe)
                currentView!!.frame = maxframe / 2
                if (currentView!!.speed < 0) {
                    currentView!!.reverseAnimationSpeed()
                }
            }
        } else if (last == 2) {
            if (now == 1 || now == 4 || now == 5) {
                currentView!!.setMinAndMaxFrame(0, maxframe / 2)
                currentView!!.frame = 0
                if (currentView!!.speed < 0) {
                    currentView!!.reverseAnimationSpeed()
                }
            } else if (now == 3) {
                currentView!!.setMinAndMaxFrame(0, maxframe)
                currentView!!.frame = 0
                if (currentView!!.speed < 0) {
                    currentView!!.reverseAnimationSpeed()
                }
            }
        } else if (last == 3) {
            if (now == 1 || now == 4 || now == 5) {
                currentView!!.setMinAndMaxFrame(maxframe / 2, maxframe)
                if (currentView!!.speed > 0) {
                    currentView!!.reverseAnimationSpeed()
                }
                currentView!!.frame = maxframe
            } else if (now == 2) {
                currentView!!.setMinAndMaxFrame(0, maxframe)
                if (currentView!!.speed > 0) {
                    currentView!!.reverseAnimationSpeed()
                }
                currentView!!.frame = maxframe
            }
        }
        currentView!!.playAnimation()
    }

    /**
     * Uppercases the first letter after the start or after whitespace. A non-letter does not use
     * up the flag: "2nd gen" becomes "2Nd Gen".
     */
    private fun capitalizeWords(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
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
     * Up to three ping attempts, each one packet with a 2-second deadline; the first success stops
     * the retries, and an exception counts as a failure. The call blocks, so both callers run it
     * on a background thread.
     */
    fun hasInternet(): Boolean {
        val timeMillis1 = System.currentTimeMillis()
        var hasInternet =
            try {
                Runtime.getRuntime().exec("ping -c 1 -w 2 " + pingAddress("8.8.8.8")).waitFor() == 0
            } catch (e: Exception) {
                false
            }
        if (!hasInternet) hasInternet =
            try {
                Runtime.getRuntime().exec("ping -c 1 -w 2 " + pingAddress("8.8.8.8")).waitFor() == 0
            } catch (e: Exception) {
                false
            }
        if (!hasInternet) hasInternet =
            try {
                Runtime.getRuntime().exec("ping -c 1 -w 2 " + pingAddress("8.8.8.8")).waitFor() == 0
            } catch (e: Exception) {
                false
            }
        return hasInternet
    }

    /**
     * Turns an NV21 frame of w by h into a JPEG at fixed quality 90 and decodes it to a bitmap. It
     * then counter-rotates by the frame orientation, scales so the chosen side equals max, and
     * re-encodes at the given quality.
     */
    private fun encodeJpeg(
        frame: ByteArray?,
        w: Int,
        h: Int,
        max: Int,
        orientation: Int,
        isW: Boolean,
        quality: Int
    ): ByteArray? {
        val yuv = YuvImage(frame, ImageFormat.NV21, w, h, null)
        val out = ByteArrayOutputStream()
        yuv.compressToJpeg(Rect(0, 0, w, h), 90, out)
        val imageBytes = out.toByteArray()
        var orientedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        val matrix = Matrix()
        // 90 rotates by 270 and 270 by 90, undoing the frame rotation; 0 and any other value leave
        // the bitmap as it is.
        when (orientation) {
            0 -> {}
            90 -> {
                matrix.preRotate(270f)
                orientedBitmap =
                    Bitmap.createBitmap(orientedBitmap, 0, 0, w, h, matrix, true)
            }
            180 -> {
                matrix.preRotate(180f)
                orientedBitmap =
                    Bitmap.createBitmap(orientedBitmap, 0, 0, w, h, matrix, true)
            }
            270 -> {
                matrix.preRotate(90f)
                orientedBitmap =
                    Bitmap.createBitmap(orientedBitmap, 0, 0, w, h, matrix, true)
            }
        }
        var scaledWidth = 0
        var scaledHeight = 0
        // Example: a 1280x720 frame with rotation 270 becomes 720x1280. With isW false and max
        // 380, the ratio is 0.296875, giving a height of 380 and a width of 213.75, rounded to
        // 214.
        if (isW) {
            val ratio = max.toFloat() / orientedBitmap.width
            scaledWidth = max
            scaledHeight = (orientedBitmap.height * ratio).roundToInt()
        } else {
            val ratio = max.toFloat() / orientedBitmap.height
            scaledHeight = max
            scaledWidth = (orientedBitmap.width * ratio).roundToInt()
        }
        orientedBitmap =
            Bitmap.createScaledBitmap(orientedBitmap, scaledWidth, scaledHeight, true)
        val out1 = ByteArrayOutputStream()
        orientedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out1)
        return out1.toByteArray()
    }

    /**
     * MotionEvent actions 0 (down) and 2 (move) show the pressed look at scale 0.57; 1 (up) and 3
     * (cancel) restore 0.47. Returning false leaves the click handling to the click listener.
     */
    class CloseXTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event?.action == 0 || event?.action == 2) {
                v?.alpha = 0.5f
                v?.scaleX = 0.57f
                v?.scaleY = 0.57f
            } else if (event?.action == 1 || event?.action == 3) {
                v?.alpha = 1.0f
                v?.scaleX = 0.47f
                v?.scaleY = 0.47f
            }
            return false
        }
    }

    class CloseMainTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event?.action == 0 || event?.action == 2) {
                v?.alpha = 0.5f
                v?.scaleX = 0.57f
                v?.scaleY = 0.57f
            } else if (event?.action == 1 || event?.action == 3) {
                v?.alpha = 1.0f
                v?.scaleX = 0.47f
                v?.scaleY = 0.47f
            }
            return false
        }
    }

    /**
     * Same pattern as the close buttons, with a larger base scale of 0.52, pressed 0.62.
     */
    class QuestionTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event?.action == 0 || event?.action == 2) {
                v?.alpha = 0.5f
                v?.scaleX = 0.62f
                v?.scaleY = 0.62f
            } else if (event?.action == 1 || event?.action == 3) {
                v?.alpha = 1.0f
                v?.scaleX = 0.52f
                v?.scaleY = 0.52f
            }
            return false
        }
    }

    /**
     * The null check makes repeated calls do nothing once the dialog has been cleared.
     */
    fun dismissProgressDialog() {
        if (pd != null) {
            pd?.dismiss()
            pd = null
        }
    }

    /*
    ===================================================
    Socket Client Response Handler
    ===================================================
     */
    override fun onResult(result: String?) {
        // The work is posted to the main looper so the views and finish run on the main thread,
        // whichever thread the upload answered on.
        val handler = Handler(Looper.getMainLooper())
        val run: Runnable = object : Runnable {
            override fun run() {

                if (ws != null) {
                    // Success: the returned image is scaled to 450x800 without keeping its ratio,
                    // re-encoded, Base64-encoded with URL_SAFE, and returned in a copy of the
                    // launching intent with RESULT_OK.
                    if (ws!!.result == 200) {
                        vectorFace?.visibility = View.GONE
                        laOrden?.visibility = View.GONE
                        btnQuestion?.visibility = View.GONE
                        btnCloseMain?.visibility = View.GONE
                        btnCloseX?.visibility = View.GONE
                        maskLayout!!.visibility = View.INVISIBLE
                        status = ws?.result
                        val finalImg: ByteArray? = ws?.image
                        val bitmap_new = BitmapFactory.decodeByteArray(finalImg, 0, ws!!.image.size)
                        val finalBitmap =
                            Bitmap.createScaledBitmap(bitmap_new, 450, 800, false)
                        val baos = ByteArrayOutputStream()
                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                        val b = baos.toByteArray()
                        val given64 = Base64.encodeToString(b, Base64.URL_SAFE)
                        // Drops any pending post of this same runnable; the run in progress
                        // continues.
                        handler.removeCallbacks(this)
                        val i = Intent(intent)
                        i.putExtra("liveness_token", toc_token)
                        i.putExtra("image", given64)
                        i.putExtra("status", status.toString())
                        i.putExtra("retry", retry)

                        dismissProgressDialog()
                        camera?.stop()
                        setResult(RESULT_OK, i)
                        socket_handler?.disconnect()
                        finish()
                    } else if (ws!!.result == 434) {
                        dismissProgressDialog()
                        handler.removeCallbacks(this)
                        success = true
                        camera?.stop()
                        val i = Intent(cont, InstructionsActivity::class.java)
                        i.putExtra("session_id", session_id)
                        i.putExtra("url_wsliv", url_wsliv)
                        i.putExtra("url_lbliv", url_lbliv)
                        camera?.stop()
                        socket_handler?.disconnect()
                        startActivityForResult(i, 800)
                    } else {
                        // Any other result ends the screen with 450.
                        val i = Intent(intent)
                        i.putExtra("livenes_token", "")
                        i.putExtra("image", "")
                        setResult(450, i)
                        handler.removeCallbacks(this)
                        socket_handler?.disconnect()
                        finish()
                    }
                } else {
                    // With no request stored, the caller also receives 450.
                    val i = Intent(intent)
                    i.putExtra("livenes_token", "")
                    i.putExtra("image", "")
                    setResult(450, i)
                    handler.removeCallbacks(this)
                    socket_handler?.disconnect()
                    finish()
                }
            }
        }; handler.post(run)
    }

    /*
    ===================================================
    Socket Handler
    ===================================================
     */
    var ya_inicie = false
    var isCounterRunning = false
    var isPicCounterRunning = false
    var isSecondPic = false

    /**
     * st!! throws if the status is null. Codes 200, 409, 502, 501 and -5 end or hand off the flow,
     * -3, -2, 0 and -1 show a hint, and every other value becomes an instruction through
     * applyOrder.
     */
    private fun handleStatus(st: Int?) {
        when (st!!) {
            -5 -> {
                setResult(501)
                socket_handler?.disconnect()
                ready = true
                finish()
                runOnUiThread { updateOrderOnUi(st) }
            }
            // Stops frame processing, then on the main thread encodes the saved frame with its
            // height scaled to 1280, hides the controls and starts the upload.
            200 -> {
                success = true
                ready = false
                val data = socket_handler?.data
                try {
                    // If the key is missing, the exception is swallowed and toc_token stays "".
                    toc_token = data!!.getString("toc_token")
                } catch (e: Exception) {
                }
                runOnUiThread {
                    // Encode the last saved frame at full size and send it for validation
                    image = encodeJpeg(saved_frame, width_img, height_img, 1280, rotation, false, 90)
                    vectorFace?.visibility = View.GONE
                    laOrden?.visibility = View.GONE
                    btnQuestion?.visibility = View.GONE
                    btnCloseMain?.visibility = View.GONE
                    btnCloseX?.visibility = View.GONE
                    maskLayout!!.visibility = View.INVISIBLE
                    showProgressDialog()
                    // Storing the request in ws and setting interResponse lets onResult read this
                    // request's result. The upload task runs on its own thread and reports to the
                    // request.
                    val request = LivenessRequest(image, session_id, toc_token, url_lbliv)
                    ws = request
                    request.interResponse = this@CameraHandler
                    val payload = JsonObject()
                    toc_token.equals("")
                    image!!.equals("")
                    try {
                        payload.put("image", image)
                        payload.put("session_id", session_id)
                        payload.put("liveness_token", toc_token)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val uploadTask = LivenessUploadTask(payload, image, url_lbliv)
                    uploadTask.callback = request
                    Thread(uploadTask).start()
                }
            }
            // Timeout: frames stop, and the dialog's OK opens the instructions with request 900.
            409 -> {
                success = true
                socket_handler?.disconnect()
                val wrapper: Context =
                    ContextThemeWrapper(this, R.style.AlertDialogCustom)
                val builder1 = AlertDialog.Builder(wrapper)
                builder1.setMessage(R.string.timeout)
                    .setPositiveButton(
                        "OK"
                    ) { _, _ ->
                        val i = Intent(this@CameraHandler, InstructionsActivity::class.java)
                        i.putExtra("session_id", session_id)
                        i.putExtra("url_wsliv", url_wsliv)
                        i.putExtra("url_lbliv", url_lbliv)
                        camera?.stop()
                        socket_handler?.disconnect()
                        startActivityForResult(i, 900)
                    }
                runOnUiThread {
                    alertdialog = builder1.create()
                    alertdialog?.setCancelable(false)
                    alertdialog?.setCanceledOnTouchOutside(false)
                    alertdialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                    alertdialog?.show()
                }
            }
            // Statuses 502 and 501 are passed through unchanged as the screen's result.
            502 -> {
                setResult(502)
                socket_handler?.disconnect()
                finish()
            }
            501 -> {
                setResult(501)
                socket_handler?.disconnect()
                finish()
            }
            -3 -> runOnUiThread {
                // -3 hides the mask, keeps the face frame and shows the blurry hint.
                maskLayout?.visibility = View.INVISIBLE
                vectorFace?.visibility = View.VISIBLE
                laOrden?.text = Html.fromHtml(getString(R.string.blurry))
            }
            -2, 0 -> runOnUiThread {
                // -2 and 0 both ask the user to move closer.
                showCloserCamera(
                    vectorFace,
                    laOrden
                )
            }
            -1 -> runOnUiThread {
                // Face not found: the red frame stays hidden while the help is open, and the order
                // state resets to 1 so the next applyOrder compares against the middle pose.
                maskLayout?.visibility = View.INVISIBLE
                vectorFace?.setImageResource(R.drawable.frame_red)
                if (ins != 1) {
                    vectorFace?.visibility = View.VISIBLE
                } else {
                    vectorFace?.visibility = View.INVISIBLE
                }
                ins = 0
                laOrden?.text = Html.fromHtml(getString(R.string.not_found))
                orderCode = 1
                lastOrder = 1
            }
            else -> runOnUiThread { updateOrderOnUi(st) }
        }
    }

    private fun showCloserCamera(cenas: ImageView?, orden: TextView?) {
        maskLayout?.visibility = View.INVISIBLE
        cenas?.visibility = View.VISIBLE
        orden?.text = Html.fromHtml(getString(R.string.closer_camera))
    }

    /**
     * Closes the screen with result 403; the finally block records the event even if closing
     * throws.
     */
    inner class CloseClickListener internal constructor() : View.OnClickListener {

        override fun onClick(view: View?) {
            ClickTracker.trackClick(view)
            try {
                socket_handler?.disconnect()
                camera?.stop()
                setResult(403)
                finish()
            } finally {
                ClickTracker2.trackEvent(ClickTracker2.ClickEvent.Clicked)
            }
        }
    }

    /**
     * Undoes the help view: ins and success are reset so frames are processed again, listeners are
     * reattached on the current client, and the buttons return.
     */
    inner class CloseXClickListener internal constructor() : View.OnClickListener {

        override fun onClick(view: View?) {
            ClickTracker.trackClick(view)
            try {
                ins = 0
                socket_handler?.reattachListeners()
                success = false
                btnCloseX?.visibility = View.GONE
                btnCloseX?.alpha = 1f
                btnCloseMain?.alpha = 1f
                btnCloseMain?.visibility = View.VISIBLE
                vectorFace?.visibility = View.VISIBLE
                laOrden?.visibility = View.VISIBLE
                btnQuestion?.alpha = 1f
                btnQuestion?.visibility = View.VISIBLE
                c_view?.visibility = View.GONE
                imgBlur?.visibility = View.GONE
            } finally {
                ClickTracker2.trackEvent(ClickTracker2.ClickEvent.Clicked)
            }
        }
    }

    /**
     * These property initializers run when the activity object is constructed, so the listeners
     * exist before onCreate assigns them.
     */
    private val closeOnClickListener: View.OnClickListener = CloseClickListener()

    val closeXOnClickListener: View.OnClickListener = CloseXClickListener()

    /**
     * Any camera error hides the guides, stops everything and ends with 502; the view changes are
     * posted to the main thread.
     */
    private fun onCameraError(error: CameraException) {
        runOnUiThread {
            maskLayout?.visibility = View.GONE
            vectorFace?.visibility = View.GONE
            laOrden?.visibility = View.GONE
        }
        camera?.stop()
        socket_handler?.disconnect()
        setResult(502)
        finish()
    }
    /*
    ===================================================
    hideProgress
    ===================================================
     */

    fun hideProgress(cenas: CameraHandler) {
        // Dismisses the dialog of the instance passed in, not necessarily this one.
        cenas.dismissProgressDialog()

    }

    /*
    ===================================================
    onFrameFromCamera
    ===================================================
     */
    private fun onFrame(frame: Frame) {
        // The whole frame handler does nothing while success is true.
        if (!success) {
            // The client's type persists across frames until it changes, so branches such as
            // CONN_ACCEPTED repeat on each frame; repeated dismissals do nothing once pd is null.
            ready = socket_handler!!.updated
            val type = socket_handler!!.type
            if (type == "CONN_ACCEPTED") { //si se aceptó la conexión
                ya_inicie = true //dejamos pasar el ok para procesar.
                dismissProgressDialog() //No necesitamos más el progress
            } else if (type == "INSTRUCTION") { //TIPO INSTRUCCION
                handleStatus(socket_handler?.status) //PROCESAR EL MENSAJE
            } else if (type == "COMPLETED") { //si es un mensaje completado
                handleStatus(socket_handler?.status) //PROCESAR EL MENSAJE
            } else if (type == "CONN_REJECTED") { //CONEXIÓN RECHAZADA.
                // A rejection with status 502 ends with 405; any other rejection ends with 401.
                if (socket_handler?.status == 502) {
                    setResult(405)
                    ya_inicie = false
                    socket_handler?.disconnect() //ya no la necesito
                    finish()
                } else {
                    setResult(401)
                    ya_inicie = false
                    socket_handler?.disconnect() //ya no la necesito
                    finish()
                }
            } else if (type == "ERROR") {
                // ERROR uses the client's own status as the result code.
                setResult(socket_handler!!.status)
                ya_inicie = false
                dismissProgressDialog()
                socket_handler?.disconnect()
                finish()
            }

            // Status 505 is checked whatever the message type and ends with 406.
            if (socket_handler?.status == 505) {
                camera?.stop()
                socket_handler?.disconnect()
                setResult(406)
                finish()
            }

            //si está lista y está dentro de la cámara
            if (ready && ya_inicie) {
                // Clearing ready here and updated after sending means only one frame is sent per
                // server update.
                ready = false
                saved_frame = frame.image.clone()
                width_img = frame.size.width
                height_img = frame.size.height
                rotation = frame.rotation
                // Orientation is judged from the raw frame size before rotation, which decides
                // whether width or height is scaled to 380.
                val isVertical = width_img < height_img
                val finalFrame = "data:image/jpeg;base64," + Base64.encodeToString(
                    if (isVertical) {
                        encodeJpeg(frame.image, width_img, height_img, 380, rotation, true, 80)
                    } else {
                        encodeJpeg(
                            frame.image,
                            width_img,
                            height_img,
                            380,
                            rotation,
                            false,
                            80
                        )
                    }, Base64.DEFAULT
                )
                // The data URL is emitted on the socket's "message" event.
                socket_handler?.mSocket?.send("message", finalFrame)
                socket_handler?.updated = false
                isPicCounterRunning = true
                picsCountDownTimer?.start()
            }
        }
    }

    /*
    ===================================================
    Aplicar orden
    ===================================================
     */
    fun updateOrderOnUi(code: Int) {
        // Called inside runOnUiThread by handleStatus, so applyOrder touches views on the main
        // thread.
        applyOrder(code)
    }

    /*
    ===================================================
    text_wrapper
    ===================================================
     */
    val texts = intArrayOf(
        R.string.eye_instruction,
        R.string.backlight_instruction,
        R.string.skin_instruction,
        R.string.extra_instruction
    );

    /*
    ===================================================
    questionOnClickListener
    ===================================================
     */

    private val questionOnClickListener = View.OnClickListener{ view ->
        ClickTracker.trackClick(view)
        // Opening the help closes the socket, sets ins to 1 and stops frame processing until
        // CloseX reopens it.
        try {
            socket_handler?.disconnect()
            ins = 1
            success = true
            maskLayout?.visibility = View.GONE
            c_view = findViewById(R.id.carouselView3)
            btnQuestion?.visibility = View.INVISIBLE
            btnCloseMain?.visibility = View.GONE
            laOrden?.visibility = View.INVISIBLE
            btnCloseX?.visibility = View.VISIBLE
            vectorFace?.visibility = View.INVISIBLE
            // Animation names pair by index with texts; setPageCount(4) below matches both arrays.
            val b = arrayOf("altura.json", "contraluz.json", "fondooscuro.json", "accesorios.json")
            val c = object : ViewLookup {
                override fun findViewAt(place: Int): View {
                    // Each page is inflated fresh, so images and text end up pointing at the most
                    // recently built page.
                    val v0 = layoutInflater.inflate(R.layout.liveness_carousel_view, null)
                    images = v0.findViewById(R.id.leNiceAnims)
                    images?.setAnimation(b[place])
                    images?.playAnimation()
                    text = v0.findViewById(R.id.carousel_text)
                    text?.setText(texts[place])
                    return v0
                }
            }
            c_view?.setViewListener(c)
            c_view?.setPageCount(4)
            c_view?.visibility = View.VISIBLE
        } finally {
            ClickTracker2.trackEvent(ClickTracker2.ClickEvent.Clicked)
        }
    }
}

/**
 * The address a connection check pings: the setting "cl.toc.labs.pingAddress" (a system property) when it is set,
 * such as a run pointed at this machine, else the public address given.
 */
private fun pingAddress(default: String): String = System.getProperty("cl.toc.labs.pingAddress") ?: default
