/*
 * Fetches barcode details for the given ctaCode, entity and subentity as a Result5. Non-production
 * builds first try a dummy service and return its parsed response on success. Otherwise a request
 * is sent on the IO dispatcher and parsed into a BarcodeResponse, and any failure is turned into a
 * ServiceErrorResult3.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MassiveSelectBarCodeRepository(val ctx: Activity) {

    suspend fun fetchBarCodeDetails(ctaCode: String, entity: String, subentity: String, vteClientId: String?): Result5<BarcodeResponse> {
        // Both checks are needed because contains is case-sensitive, so preProduction does not
        // contain production.
        val demoResp = if (!BuildConfig.BuildType.contains("production") && !BuildConfig.BuildType.contains("preProduction"))
            DummyServiceHelper.selectDummyService(ctx, "1-con-factura-abierto,2-con-factura-cerrado,3-sin-factura-abierto-mixta,4-con-factura-abierto,5-con-factura-cerrado,6-sin-factura-abierto,7-combo-empresas,8-sin-factura-abierto")
        else null

        // A null or any non-Success result falls through to the real request.
        if (demoResp is ApiResult.Success) {
            return ValueResult(BarcodeResponse.fromJson(demoResp.response))
        }

        return withContext(Dispatchers.IO) {
            return@withContext try {
                val requestSender = RequestSender(ctx, "")
                val request = MassiveBarCodeDetailsRequest(entity, subentity, ctaCode, vteClientId)
                val responseObj = requestSender.sendRequest(request.build())
                ValueResult(BarcodeResponse.fromJson(responseObj))
            } catch (cex: CmmException) {
                ServiceErrorResult3(cex) as Result5<BarcodeResponse>
            } catch (ex: Exception) {
                ServiceErrorResult3(CmmException.createUnknownError("MassiveSelectBarCodeDetails")) as Result5<BarcodeResponse>
            }
        }
    }

}
