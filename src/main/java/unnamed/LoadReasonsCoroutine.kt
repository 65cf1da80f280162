/*
 * Loads transfer categories into the view model and posts them to reasonsLiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.util.ArrayList

suspend fun loadReasons(viewModel: LinkedAccountsViewModel, reasonsLiveData: MutableLiveData<ArrayList<DescriptionValue>>) {
    val reasonListResult = viewModel.repository.getTransferCategories()
    // When the call fails or returns null data, a one-item list parsed from inline JSON, with a
    // generic "Varios" reason, is used instead. This keeps the list from being empty.
    val reasonList: ArrayList<DescriptionValue> = if (reasonListResult is ValueResult<*> && reasonListResult.data != null)
        reasonListResult.data as ArrayList<DescriptionValue>
    else
        arrayListOf(Gson().fromJson("{\"internalValues\":\"\",\"longDesc\":\"Varios\",\"mnemonic\":\"INTERBANKING_VAR\",\"originalCodes\":\"\",\"shortDesc\":\"Varios\",\"termsAndConditionsRequired\":false}", DescriptionValue::class.java))
    viewModel.reasonSent = reasonList
    reasonsLiveData.postValue(viewModel.reasonSent)
}
