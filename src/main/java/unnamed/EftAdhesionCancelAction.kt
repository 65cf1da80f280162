/*
 * Cancels an EFT auto-debit adhesion for the current system user through the repository. It posts
 * either the parsed process response or the service error to resultData, then hides the loading
 * screen.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions
import com.google.gson.Gson

class EftAdhesionCancelAction(
    private val viewModel: AutodebitViewModel,
    private val context: Context,
    private val accessions: EftAccessionsAccessions,
    private val resultData: MutableLiveData<Any>
) {

    suspend fun run() {
        val result = viewModel.repository.cancelAutoAdhesion(
            viewModel.userData.systemUserId(),
            context.getString(R.string.autodebit_cancel_description),
            accessions,
            "processEftDebitsAutoAdhesionAnull"
        )
        when (result) {
            is ValueResult -> {
                // The payload is turned into a string and parsed again with Gson as an
                // AutodebitProcessResponse.
                resultData.postValue(Gson().fromJson(result.data.toString(), AutodebitProcessResponse::class.java))
            }
            is ServiceErrorResult3 -> {
                resultData.postValue(result.serviceError)
            }
        }
        // Runs after either branch, and also when the result matches neither, so the loading
        // screen is cleared whatever the outcome.
        viewModel.loadingScreen.value = false
    }

}
