package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the messages of the digital credit card screens (the "MessageForConsultaCVV" enums) once:
 * on success they are kept on the view model and posted; a service error goes to postError.
 */
suspend fun loadEnums(viewModel: CreditCardPauseViewModel, enumsLiveData: MutableLiveData<ArrayList<InsuranceCompany2>?>) {
    val result = withContext(Dispatchers.IO) { EnumListLoader(null).invokeSuspend(Unit) }
    if (result is ValueResult<*>) {
        @Suppress("UNCHECKED_CAST")
        val enums = result.data as ArrayList<InsuranceCompany2>?
        viewModel.enumsTarjetaVirtual = enums
        enumsLiveData.postValue(enums)
    } else if (result is ServiceErrorResult3) {
        viewModel.postError(result.serviceError.cmmError)
    }
}
