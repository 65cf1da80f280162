/*
 * Asks the view model's repository to reverse the given accession for the current system user. It
 * posts either the returned data or the service error to history, and clears the loading flag
 * after either outcome.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist

suspend fun autodebitHistoryCoroutine(
    viewModel: AutodebitReversalViewModel,
    context: Context,
    eftData: EftAccessionsReversaHist,
    history: MutableLiveData<Any>

) {
    val result = viewModel.repository.reverseAccession(
        viewModel.userData.systemUserId(),
        context.getString(2131955439),
        eftData
    )

    when (result) {
        is ValueResult -> {
            history.postValue(result.data)
        }
        is ServiceErrorResult3 -> {
            history.postValue(result.serviceError)
        }
    }
    viewModel.loadingScreen.value = false
}
