/*
 * Creates a QR code account and reports the outcome through LiveData. If the role check passes, a
 * security header is fetched first by turning the request's callback into a suspending call, and a
 * failure there stops the flow. The account is then created on the IO dispatcher. Success posts
 * true to qrReadyLiveData, and any failure posts an AccountState2.Error to activityStep.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ar.bramevan.ApplicationContext
import ar.bramevan.communication.services.common.entities.SecurityHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

private suspend fun AccountViewModel2.checkQrAccount(qrReadyLiveData: MutableLiveData<Boolean>) {
    var error: ServiceErrorResult3? = null
    var header: SecurityHeader? = null
    // When the role check fails, no header is fetched and creation goes ahead with a null header.
    if (AuthenticationHelper.isStatusTwo("ROL@AltaComQR")) {
        when (val securityResult = suspendCoroutine<ServiceResult<SecurityHeader>> { continuation ->
            // The callback resumes this coroutine with the security header result
            SecurityHeaderRequest(ServiceContext(ApplicationContext.getContext(), ""), false).fetch(
                userData.idTypeMnemonic,
                userData.idNumber,
                userData.systemUserId,
                SecurityHeaderCallback(userData, continuation)
            )
        }
        ) {
            is ValueResult<*> -> {
                header = securityResult.data
            }
            else -> {
                error = securityResult as ServiceErrorResult3
            }
        }

    }
    if (error == null) {
        when (
            val qrResult = withContext(Dispatchers.IO) {
                repository.createQrCodeAccount(
                    userData,
                    accountItem,
                    header,
                    updateMail
                )
            }
        ) {
            is ValueResult<*> -> {
                // True is posted whether or not data is present; a null result leaves
                // qrCodeAccount as it was. postValue is used because this code can run off the
                // main thread.
                qrResult.data?.let { qrAccount ->
                    qrCodeAccount = qrAccount
                    qrReadyLiveData.postValue(true)
                } ?: run {
                    qrReadyLiveData.postValue(true)
                }
            }
            else -> {
                error = qrResult as ServiceErrorResult3
            }
        }
    }
    error?.let {
        activityStep.postValue(AccountState2.Error(it))
    }
}
