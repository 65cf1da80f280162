/*
 * Posts true at once when both limits are already nonzero; otherwise it hands the LiveData to
 * loadLimits.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

suspend fun transferLimitCheck(
    viewModel: LinkedAccountsViewModel,
    resultLiveData: MutableLiveData<Boolean>
) {
    if ((viewModel.minLimit != 0.0) && (viewModel.maxLimit != 0.0)) {
        resultLiveData.postValue(true)
    } else {
        viewModel.loadLimits(resultLiveData)
    }
}
