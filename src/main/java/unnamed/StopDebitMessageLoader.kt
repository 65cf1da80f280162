/*
 * Loads the "MessageForStopDebit" enums into the view model. It sets stopDebitDone on success or
 * shows a popup on failure.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class StopDebitMessageLoader(private val viewModel : AutodebitViewModel2, private val stopDebitDone :  MutableLiveData<Boolean>) {
    suspend operator fun invoke() {
        when (val getEnumsResult = viewModel.repository.fetchEnums("MessageForStopDebit")) {
            is ValueResult -> try {
                // If the data or its "enums" entry is null, a new JsonArray is stored instead.
                viewModel.enums = (getEnumsResult.data as JsonObject?)?.g("enums") ?: JsonArray()
                stopDebitDone.value = true
            } catch (e: Exception) {
                // Any exception while storing the data, such as a failed cast, shows this fixed
                // message instead.
                viewModel.messagePopup.value =
                    "En estos momentos no lo podemos atender, por favor inténtelo mas tarde."
            }
            is ServiceErrorResult3 -> {
                viewModel.messagePopup.value = getEnumsResult.serviceError.cmmError.message.toString()
            }
        }
        // Runs after every branch, including result types the when does not match.
        viewModel.loadingScreen.value = false
    }
}
