/*
 * Fetches the security header for the view model's user data from its repository and posts the
 * result to the given LiveData, which accepts values from any thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.communication.services.common.entities.SecurityHeader

class FetchSecurityHeaderTask(
    private val viewModel: CreditCardPauseViewModel,
    private val liveData: MutableLiveData<Result5<SecurityHeader>>
) {

    suspend fun fetch() {

        val securityHeader = viewModel.repository.fetchSecurityHeader(viewModel.getUserData())

        liveData.postValue(securityHeader)
    }
}
