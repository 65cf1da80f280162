/*
 * Sends a virtual card recharge request and turns the outcome into a CallResult. Header
 * credentials are fetched first; on success they build a VirtualCardRechargeRequest that
 * BSRequestManager sends, and ServiceResults.fromResponse converts the response.
 */
package unnamed

import ar.bramevan.custom.saeta.data.HeaderCredentials
import ar.bramevan.custom.saeta.data.SaetaContextRequired

internal suspend fun ChannelRepository.doRequest(saetaContext: SaetaContextRequired, request: VirtualCard, token: String, clientId: ClientInfo, foreignCompensation: Boolean): CallResult<*> {

        // A CmmException while fetching credentials returns an error result at once, before any
        // request is built.
        val headerResult = try {
            getSaetaHeaderCredentials(saetaContext)
        } catch (ce: CmmException) {
            return ServiceErrorResult(ServiceResults.fromException(ce))
        }
        return try {
            when (headerResult) {
                is SuccessState<*> -> {
                    val cardRechargeBrRequest =
                        VirtualCardRechargeRequest(saetaContext, headerResult.data as HeaderCredentials, request, token, clientId, foreignCompensation)
                    val header = cardRechargeBrRequest.buildRequest()
                    val serviceResult = BSRequestManager.sendRequest(header)
                    ServiceResults.fromResponse(serviceResult)
                }
                is ServiceErrorResult -> {
                    // An error from the credentials step is returned unchanged.
                    headerResult
                }
            }
        } catch (ce: CmmException) {
            // A CmmException while building or sending is mapped the same way as in the
            // credentials step.
            ServiceErrorResult(ServiceResults.fromException(ce))
        }
    }
