package unnamed

import ar.bramevan.custom.creditCard.tracing.CardTracingActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up card shippings through massiveSelectPartsShippingByCustomer. The document type and the
 * rest of the customer data come from the activity's user; only the document number is replaced.
 */
class CardShippingRepository(val activity: CardTracingActivity) : ShippingRepository {

    override suspend fun getScb(dni: String?): Result<ShippingRepository.ShippingRecords> {
        val userData = activity.userData ?: return Result.Error(null)
        return withContext(Dispatchers.IO) {
            try {
                val customer = userData.toBuilder().setIdNumber(dni).build()
                val response = BSRequestManager.sendRequest(ShippingPartsRequest(customer).build())
                // An empty response carries no shippings to show.
                if (response.length() > 0) {
                    val parsed = Gson().fromJson(response.toString(), ShippingByCustomerResponse::class.java)
                    Result.Success(ShippingRepository.ShippingRecords(parsed.collectPartsShippings()))
                } else {
                    Result.Error(CmmException.createUnknownError("MassiveSelectPartsShippingByCustomer").toString())
                }
            } catch (cex: CmmException) {
                Result.Error(cex.toString())
            } catch (ex: Exception) {
                Result.Error(ex.message)
            }
        }
    }
}
