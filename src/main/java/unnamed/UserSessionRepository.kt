/*
 * Sends a session-status change request on the IO dispatcher and turns the JSON reply into a
 * SessionMode, or into a fixed error result when a CmmException is thrown.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserSessionRepository {
    /**
     * Modifica la sesión del usuario
     */
    suspend fun modifyUserSession(modificationType: String, isSessionActive: Boolean): Result4<SessionMode> {
        return try {
            withContext(Dispatchers.IO) {
                val request = ModifyUserSessionStatusRequest(modificationType, isSessionActive).build()

                val jsonResponse = BSRequestManager.sendRequest(request)

                val isSessionActiveResponse =
                    JsonUtils.getValue("generic.isSessionActive", jsonResponse)

                val credentialsRequiredResponse =
                    JsonUtils.getValue("generic.credentialsRequired", jsonResponse)

                // Only the string "true" counts as true; a missing value, a non-string value or
                // any other text gives false.
                val isSessionActiveResult = if (isSessionActiveResponse is String) {
                    isSessionActiveResponse == "true"
                } else false

                val credentialsRequiredResult = if (credentialsRequiredResponse is String) {
                    credentialsRequiredResponse == "true"
                } else false

                SuccessResult(SessionMode(isSessionActiveResult, credentialsRequiredResult))
            }
        } catch (e: CmmException) {
            // The user-facing message is fixed and takes no details from the caught exception.
            val serviceError = ServiceError2(
                "", "", "Actualmente no es posible efectuar esta transacción. " +
                        "Por favor intentalo más tarde.", ""
            )

            ServiceErrorResult(serviceError)
        }
    }
}
