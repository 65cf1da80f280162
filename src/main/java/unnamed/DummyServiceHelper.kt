/*
 * Lets the user pick a canned JSON response from the app's assets in place of a real service call.
 * selectDummyService splits a comma-separated list of names and shows a dialog with a spinner of
 * them. It then suspends until a button is pressed. Accept loads the chosen asset through
 * loadDummyJson and resumes with Success, while cancel resumes with Empty. A Success result is
 * held back 1.5 seconds before it is returned.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import ar.bramevan.ApplicationContext
import java.nio.charset.Charset
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

object DummyServiceHelper {

    const val TITLE_DUMMY_MANAGER = "¿Que dummy desea utilizar?"
    const val HEADER_DUMMY_MANAGER = "DUMMY MANAGER"

    @JvmStatic
    fun loadDummyJson(serviceName: String): JsonObject {
        return try {
            val inputStream = ApplicationContext.getContext().assets.open("dummies/$serviceName.json")
            // available() is taken as the whole file size and one read fills the buffer; any
            // exception while opening or building the object is printed, and an empty JsonObject
            // is returned instead.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            JsonObject(String(buffer, Charset.forName("UTF-8")))
        } catch (e: Exception) {
            e.printStackTrace()
            JsonObject()
        }
    }

    suspend fun selectDummyService(activity: Activity, values: String): ApiResult {
        // Names are used exactly as split, with no trimming, so "a, b" looks up the assets
        // "a.json" and " b.json" under dummies/.
        val list = values.split(",")
        if (list.isEmpty()) return ApiResult.Empty()
        val dialogHolder = ListDialogHolder(activity, list)
        return suspendCoroutine { cont ->
            dialogHolder.binding = ValueSpinnerBinding.inflate(dialogHolder.mParent.layoutInflater)
            dialogHolder.binding.title.text = TITLE_DUMMY_MANAGER
            dialogHolder.binding.header.visibility = View.VISIBLE
            dialogHolder.binding.header.text = HEADER_DUMMY_MANAGER
            dialogHolder.binding.spinnerValues.adapter = ArrayAdapter(
                dialogHolder.context,
                android.R.layout.simple_expandable_list_item_1,
                dialogHolder.listForAdapter
            )

            val dialogBuilder = AlertDialog.Builder(dialogHolder.mParent)
            dialogBuilder.setView(dialogHolder.binding.root)
            // Without this, a back press or outside tap could dismiss the dialog without resuming
            // the coroutine, leaving the caller suspended.
            dialogBuilder.setCancelable(false)
            dialogBuilder.setPositiveButton(R.string.accept) { _, _ ->
                val jsonResponse =
                    loadDummyJson(dialogHolder.binding.spinnerValues.selectedItem.toString())
                cont.resume(ApiResult.Success(jsonResponse))
            }
            dialogBuilder.setNegativeButton(R.string.cancelButton) { _, _ ->
                cont.resume(ApiResult.Empty())

            }
            dialogHolder.dialog = dialogBuilder.create()
            dialogHolder.dialog?.show()
        }.also {
            // The delay applies only to Success, so a cancelled pick returns at once.
            if (it is ApiResult.Success) {
                delay(1500)
            }
        }
    }
}
