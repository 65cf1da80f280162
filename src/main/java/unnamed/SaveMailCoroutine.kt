/*
 * Fetches the user's mail status on the IO dispatcher, copies any returned contact info into the
 * view model and then posts a progress step, or passes a service error to the callback.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveMailCoroutine(viewModel: AccountViewModel, onError: (CmmException) -> Unit): Unit {
    val systemUserId = viewModel.userData.systemUserId()
    val mailStatusEither = withContext(Dispatchers.IO) { FetchMailStatusCoroutine(systemUserId) }
    when (mailStatusEither) {
        is ValueResult<*> -> {
            // A null result skips the copy, but the progress step is still posted.
            val contactInfo = mailStatusEither.data as ContactInfo?
            contactInfo?.let {
                viewModel.hasValidMail = it.hasVerifiedMail
                viewModel.mail = it.mailAddress
                // Rebuilds userData so its email matches the address just stored in mail.
                viewModel.userData = viewModel.userData.toBuilder().setEmailAddressComplete(viewModel.mail).build()
            }

            viewModel.currentStep.postValue(UiState2.ProgressState())
        }
        is ServiceErrorResult3 -> {
            onError(mailStatusEither.serviceError)
        }
    }
}
