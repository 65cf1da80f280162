package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * Holds the dispatcher bound to the main looper; [Main] is null when it cannot be created.
 */
object MainDispatcherLoader {

    /**
     * Volatile, so a value written on one thread is visible to the others.
     */
    @Volatile
    @JvmField
    var choreographer: Choreographer? = null

    /**
     * Any exception while creating the handler leaves Main null instead of failing object
     * initialisation.
     */
    @JvmField
    val Main: HandlerDispatcher? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), invokeImmediately = true), null, false)
    }.getOrNull()

    /**
     * Creates a [Handler] for the looper. When [invokeImmediately] is true it uses
     * [Handler.createAsync] on API 28 and above, otherwise the three-argument constructor
     * found by reflection, falling back to a plain [Handler] if that constructor is missing.
     */
    @VisibleForTesting
    @JvmStatic
    fun createHandler(mainLooper: Looper, invokeImmediately: Boolean): Handler =
        if (!invokeImmediately) Handler(mainLooper) else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                // Async handlers are not held back by sync barriers in the looper's queue.
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, mainLooper) as Handler
            else {
                try {
                    // The third argument, true, makes the handler async, matching createAsync.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(mainLooper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Fallback to the non-immediate choice
                    Handler(mainLooper)
                }
            }
        }

    /**
     * Half of Long.MAX_VALUE, about 4.6e18. Adding two values up to this bound cannot overflow a
     * Long.
     */
    const val MAX_DELAY = Long.MAX_VALUE / 2

}
