/*
 * Connects the FIDO UAF client to the server. Each non-empty service* override stores the client's
 * listener, sends a request through BSRequestManager.sendRequestAsync, and answers with a
 * ServerCommResult through listener.onComplete. Registration takes two rounds:
 * serviceRequestRegistrationWithUsername fetches the server's request and saves idxId, challengeId
 * and idCmm in FidoSession and the username in idUserName. serviceRegister or serviceUpdate then
 * submits the client's response with those values. Authentication replies go to
 * AuthRequestCallback and FidoAuthenticationCallback, which get this service and the pending
 * result.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.qualevik.fido.client.ixuaf.ErrorInfo
import com.qualevik.fido.client.ixuaf.IXUAFCommService
import com.qualevik.fido.client.ixuaf.IXUAFCommServiceListener
import com.qualevik.fido.client.ixuaf.ServerCommResult
import com.qualevik.fido.client.sdk.core.Error
import com.qualevik.fido.client.sdk.model.Operation
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils

class CommunicationService : IXUAFCommService {
    @JvmField var mContext: Context? = null
    /**
     * Replaced by every non-empty service* entry point. The deregistration and
     * registration-request callbacks read it only when the reply arrives, so a newer call that
     * answers later still receives the earlier request's result.
     */
    var listener: IXUAFCommServiceListener? = null
    /**
     * Set by serviceRequestRegistrationWithUsername. serviceRegister resends it, and serviceUpdate
     * uses it when no username is passed; until then it stays an empty string.
     */
    var idUserName: String? = ""
    /**
     * The responseCodeFido text that marks a successful registration. It is compared as a string,
     * so "1200" matches but " 1200" does not.
     */
    val sucessCode = "1200"
    val authKey = "A-"
    /**
     * Prefixed to the challengeId to form FidoSession.idCmm; for example, challengeId "c9" gives
     * "R-c9".
     */
    val regsKey = "R-"

    /**
     * Sends the client's registration response together with the FidoSession.idxId and challengeId
     * saved by serviceRequestRegistrationWithUsername, so that call must succeed first. The reply
     * is turned into either a response or an errorInfo on one ServerCommResult.
     */
    fun submitRegistration(
        response: String?,
        username: String?,
        flow: String?,
        isLastError: Boolean
    ) {
        val result = ServerCommResult()
        val registrationResult = ElementHolder2<FidoRegistrationResponse>()

        BSRequestManager.sendRequestAsync(
            RegistrationRequest2(
                FidoSession.idxId,
                response,
                FidoSession.challengeId,
                username,
                flow,
                isLastError
            ).build(),
            object : ReceiptCallback {
                override fun onReceiptReady(json: JsonObject?) {
                    /* Read the server response and pass the registration confirmation,
                        or the error code/message it returned, to the FIDO client
                        via the ServerCommResult object
                     */
                    json?.let {
                        // A reply without a "generic" object throws inside the callback, before
                        // any onComplete call from this method.
                        var dataObject = it.getObject("generic")
                            ?: throw java.lang.IllegalStateException("Required value was null.")

                        val registrationResponseReceipt = if (dataObject == dataObject) {
                            // missing fields default to empty strings
                            FidoRegistrationResponse(
                                dataObject.getStringOrDefault("registrationConfirmationFido", ""),
                                dataObject.getStringOrDefault("responseCodeFido", ""),
                                dataObject.getStringOrDefault("responsemessageFido", ""),
                            )
                        } else {
                            FidoRegistrationResponse()
                        }
                        registrationResult.element = registrationResponseReceipt

                        //All three fields are required, otherwise the response is treated as an unexpected error
                        if (!registrationResponseReceipt.registrationConfirmationFido.isNullOrEmpty()
                            && !registrationResponseReceipt.responseCodeFido.isNullOrEmpty()
                            && !registrationResponseReceipt.responseMessageFido.isNullOrEmpty()
                        ) {
                            // Only the exact success code fills response, responseCode and
                            // responseMessage. toShort turns "1200" into 1200, and the early
                            // return keeps onComplete from being called twice.
                            if (registrationResponseReceipt.responseCodeFido!! == sucessCode) {
                                result.response = registrationResponseReceipt.registrationConfirmationFido
                                result.responseCode =
                                    registrationResponseReceipt.responseCodeFido!!.toShort()
                                result.responseMessage =
                                    registrationResponseReceipt.responseMessageFido
                                listener!!.onComplete(result)
                                return
                            } else {
                                // Any other code is passed on as the error code. toInt needs a
                                // numeric string, so a code such as "E1" throws
                                // NumberFormatException instead of reaching the listener.
                                result.errorInfo = ErrorInfo(
                                    registrationResponseReceipt.responseCodeFido!!.toInt(),
                                    registrationResponseReceipt.responseMessageFido
                                )

                                listener!!.onComplete(result)
                                return

                            }

                        } else {
                            // Reached when any of the three fields came back empty.
                            result.errorInfo = ErrorInfo(
                                Error.UNEXPECTED_ERROR.code,
                                Error.UNEXPECTED_ERROR.message
                            )

                        }
                    }

                    // Reached when the field check failed or json was null. With null json the
                    // result carries neither response nor errorInfo.
                    listener!!.onComplete(result)

                }

                // Transport or server failures are always reported as UNEXPECTED_ERROR; the error
                // body is not read.
                override fun onError(json: JsonObject?) {
                    result.errorInfo = ErrorInfo(
                        Error.UNEXPECTED_ERROR.code,
                        Error.UNEXPECTED_ERROR.message
                    )

                    listener!!.onComplete(result)
                }

            })

    }

    /**
     * Sends the client's authentication response with FidoSession.authenticationRequestFido and
     * authRequestId. The result and the holder go to FidoAuthenticationCallback, which completes
     * the exchange. A null response or username throws at the !! before any request is sent.
     */
    fun submitAuthentication(
        response: String?,
        username: String?,
        flow: String?,
        isLastError: Boolean
    ) {
        val result = ServerCommResult()
        //Hold the AUTH value
        val authenticationResult = ElementHolder2<FidoAuthenticationResult>()


        BSRequestManager.sendRequestAsync(
            FidoAuthenticationRequest(
                FidoSession.authenticationRequestFido,
                FidoSession.authRequestId,
                response!!,
                username!!,
                flow,
                isLastError
            ).build(),
            FidoAuthenticationCallback(
                this,
                result,
                authenticationResult
            )
        )
    }

    override fun serviceAuthenticate(
        request: String?,
        response: String?,
        username: String?,
        serviceListener: IXUAFCommServiceListener
    ) {
        this.listener = serviceListener
        // The flow map must hold a Boolean under "islastAttempt" and a String under "flow". A
        // missing key or a value of another type throws at the cast.
        val hashBT = FidoHelper.buildFlowParams() as HashMap<String, Any>
        val isBTAttempts = hashBT["islastAttempt"] as Boolean
        val flow = hashBT["flow"] as String

        this.submitAuthentication(response!!, username, flow, isBTAttempts)

    }


    /**
     * Resends idUserName, so serviceRequestRegistrationWithUsername has to run first. Otherwise
     * the username sent is the empty default.
     */
    override fun serviceRegister(response: String?, listener: IXUAFCommServiceListener?) {
        this.listener = listener
        val hashBT = FidoHelper.buildFlowParams() as HashMap<String, Any>
        val isBTAttempts = hashBT["islastAttempt"] as Boolean
        val flow = hashBT["flow"] as String

        this.submitRegistration(
            response!!,
            idUserName,
            flow, isBTAttempts
        )

    }


    /**
     * Asks the server for an authentication request for the username in params. A null Bundle
     * throws at the !!, while a missing "username" key passes null on. AuthRequestCallback handles
     * the reply with the shared result and holder.
     */
    override fun serviceRequestAuthenticationWithParams(
        params: Bundle?,
        listener: IXUAFCommServiceListener?
    ) {
        this.listener = listener

        //Hold the authentication request response
        val authRequest = ElementHolder2<AuthResponse2>()

        val result = ServerCommResult()

        params!!.let {

            val username = it.getString("username")


            /*
        Request the authentication request for the user

        */
            BSRequestManager.sendRequestAsync(
                AuthenticateBiometricFidoRequest(
                    username
                ).build(), AuthRequestCallback(
                    this,
                    result,
                    authRequest
                )
            )

        }

    }


    /**
     * Sends reqId to get the server's deregistration request. The client receives that request as
     * the response, or UNEXPECTED_ERROR if it is absent.
     */
    override fun serviceRequestDeregistration(
        reqId: String?,
        listener: IXUAFCommServiceListener?
    ) {
        this.listener = listener

        val result = ServerCommResult()

        val deregisterBioResult = ElementHolder2<ArchiveAuthenticatorResponse>()

        /*
        Request the deregistration request from the server
        */
        BSRequestManager.sendRequestAsync(
            AuthenticatorBiometricFidoRequest(
                reqId
            ).build(),

            object : ReceiptCallback {
                override fun onReceiptReady(json: JsonObject?) {

                    json?.let {
                        // As in registration, a reply missing "generic" throws here, so onComplete
                        // is not reached.
                        var dataObject = it.getObject("generic")
                            ?: throw java.lang.IllegalStateException("Required value was null.")

                        val deregisterBT = if (dataObject == dataObject) {
                            // missing fields default to empty strings
                            ArchiveAuthenticatorResponse(
                                dataObject.getStringOrDefault("id", ""),
                                dataObject.getStringOrDefault("status", ""),
                                dataObject.getStringOrDefault("fidoDeregistrationRequest", ""),
                            )
                        } else {
                            ArchiveAuthenticatorResponse()
                        }
                        deregisterBioResult.element = deregisterBT
                        /*
                    Send the deregistration request back to the client.
                    If it is missing, send an unexpected error instead
                     */


                        if (deregisterBT.fidoDeregistrationRequest.isNullOrEmpty()) {
                            result.errorInfo = ErrorInfo(
                                Error.UNEXPECTED_ERROR.code,
                                Error.UNEXPECTED_ERROR.message
                            )
                        } else {
                            result.response = deregisterBT.fidoDeregistrationRequest
                        }
                    }
                    //Always pass up a result object to the client.
                    this@CommunicationService.listener!!.onComplete(result)
                }

                // Every transport or server failure becomes UNEXPECTED_ERROR for the client.
                override fun onError(json: JsonObject?) {
                    result.errorInfo = ErrorInfo(
                        Error.UNEXPECTED_ERROR.code,
                        Error.UNEXPECTED_ERROR.message
                    )

                    this@CommunicationService.listener!!.onComplete(result)

                }

            })

    }

    /**
     * Does nothing and never calls the listener.
     */
    override fun serviceRequestRegistrationPolicy(listener: IXUAFCommServiceListener?) {

    }

    override fun serviceRequestRegistrationWithUsername(
        username: String?,
        listener: IXUAFCommServiceListener?
    ) {
        this.listener = listener
        val idxIdRegStart = ElementHolder2<RegisterResponse>()

        idUserName = username

        /*
            Request the FIDO registration request from the server.
            The username is kept to be sent again with the registration response
        */
        val result = ServerCommResult()

        BSRequestManager.sendRequestAsync(
            RegisterBiometricFidoRequest(
                username
            ).build(),

            object : ReceiptCallback {
                // Only id and challengeId are checked. A reply with an empty requestRegisterFido
                // still counts as success and sends that empty value as the response.
                override fun onReceiptReady(json: JsonObject?) {

                    json?.let {
                        var dataObject = it.getObject("generic")
                            ?: throw java.lang.IllegalStateException("Required value was null.")

                        val registrationResponseReceipt = if (dataObject == dataObject) {
                            // missing fields default to empty strings
                            RegisterResponse(
                                dataObject.getStringOrDefault("id", ""),
                                dataObject.getStringOrDefault("challengeId", ""),
                                dataObject.getStringOrDefault("requestRegisterFido", ""),
                            )
                        } else {
                            RegisterResponse()
                        }


                        idxIdRegStart.element = registrationResponseReceipt
                        /*
                                                              Send the FIDO registration request back to the client.
                                                              If id or challengeId is missing, send an unexpected error instead
                                                              */

                        if (!idxIdRegStart.element!!.id.isNullOrEmpty()
                            && !idxIdRegStart.element!!.challengeId.isNullOrEmpty()
                        ) {
                            // Overwrites the FidoSession values that the next submitRegistration
                            // sends with the client's response.
                            FidoSession.idxId = idxIdRegStart.element!!.id!!
                            FidoSession.challengeId = idxIdRegStart.element!!.challengeId!!
                            FidoSession.idCmm = regsKey + idxIdRegStart.element!!.challengeId
                            result.response=idxIdRegStart.element!!.fidoRegistrationRequest
                            this@CommunicationService.listener!!.onComplete(result)
                            return
                        }else{
                            result.errorInfo = ErrorInfo(
                                Error.UNEXPECTED_ERROR.code,
                                Error.UNEXPECTED_ERROR.message
                            )
                        }


                    }


                    // Reached when json was null or id/challengeId were missing. In the null case
                    // the result has no response and no errorInfo.
                    this@CommunicationService.listener!!.onComplete(result)


                }

                override fun onError(json: JsonObject?) {
                    result.errorInfo = ErrorInfo(
                        Error.UNEXPECTED_ERROR.code,
                        Error.UNEXPECTED_ERROR.message
                    )

                    this@CommunicationService.listener!!.onComplete(result)
                }

            })

    }

    /**
     * Submits a UAF response from the client, choosing registration or authentication from the
     * message's own operation. It shares the same flow parameters and username handling as the
     * other entry points.
     */
    override fun serviceUpdate(uafMessage: String?, username: String?, listener: IXUAFCommServiceListener?) {
        this.listener = listener

        val hashIO = FidoHelper.buildFlowParams() as HashMap<String, Any>
        val isIOFAttempt = hashIO["islastAttempt"] as Boolean
        val flow = hashIO["flow"] as String
        // A null or empty username falls back to the one saved at registration start; for example,
        // "" becomes idUserName.
        val keyUsername = when {
            username.isNullOrEmpty() -> idUserName
            else -> username
        }
        // Parses the message as a UAF Response. Only element 0 decides the route, so an empty
        // result throws at the index.
        val uafResponse = UafMessageUtils.validateUafMessage(
            uafMessage,
            UafMessageUtils.OpDirection.Response,
            null
        )

        // Reg goes to registration. Every other operation is submitted as authentication.
        if (uafResponse[0].header.op == Operation.Reg) {

            submitRegistration(uafMessage!!, keyUsername, flow, isIOFAttempt)
        } else {
            submitAuthentication(uafMessage!!, keyUsername, flow, isIOFAttempt)
        }

    }

    /**
     * Does nothing and never calls the listener.
     */
    override fun serviceSubmitFailedAuthData(params: Bundle?, listener: IXUAFCommServiceListener?) {

    }


}
