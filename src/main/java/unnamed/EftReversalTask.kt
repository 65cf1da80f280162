/*
 * Runs an accession reversal for the view model's user through its repository. It posts either the
 * returned data or the service error to resultLiveData, then clears the view model's loading flag.
 */
package unnamed

import android.content.Context

import androidx.lifecycle.MutableLiveData

import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist

class EftReversalTask(
    private val viewModel: AutodebitReversalViewModel,
    private val context: Context,
    private val hist: EftAccessionsReversaHist,
    private val resultLiveData: MutableLiveData<Any?>
) {
    suspend fun run() {
        // Extract any necessary properties from the ViewModel
        val repository = viewModel.repository
        val clientId = viewModel.userData.systemUserId()
        // String resource "...adhesiones_reversa_anula"
        val message = context.getString(2131955439)

        val result = repository.reverseAccession(clientId, message, hist)

        // Any other result type posts nothing, but the loading flag is still cleared.
        when (result) {
            is ValueResult -> resultLiveData.postValue(result.data)
            is ServiceErrorResult3 -> resultLiveData.postValue(result.serviceError)
        }
        viewModel.loadingScreen.value = false
    }
}
