package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Revokes the token and reports the outcome: true on ValueResult, or false plus an ErrorMessage
 * step on ServiceErrorResult3, while any other result posts nothing. postValue lets this run off
 * the main thread.
 */
suspend fun LinkedAccountsViewModel.runSubmitRequest(token: String?, revokingInProgress: MutableLiveData<Boolean>) {
	val result = repository.revokeToken(token)
	if (result is ValueResult) {
		revokingInProgress.postValue(true)
	} else if (result is ServiceErrorResult3) {
		revokingInProgress.postValue(false)
		currentStep.postValue(LinkedAccountsViewModel.CurrentStep.ErrorMessage((result as ServiceErrorResult3).serviceError))
	}
}
