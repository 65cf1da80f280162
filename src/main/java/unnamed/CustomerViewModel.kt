/*
 * Passes a customer id and decision to UserSessionRepository.modifyUserSession inside
 * viewModelScope, and publishes each returned result through the response LiveData for observers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CustomerViewModel(
    private val repository: UserSessionRepository
): ViewModel() {

    val response = MutableLiveData<Result4<SessionMode>>()

    fun requestCustomerResponse(customerId: String, decision: Boolean){
        viewModelScope.launch {
            // The coroutine runs on the main dispatcher, so assigning value directly is allowed.
            response.value = repository.modifyUserSession(
                customerId,
                decision
            )
        }
    }

}
