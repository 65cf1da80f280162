package unnamed

/**
 * Source of card shipping data for the tracing flow.
 */
interface ShippingRepository {

    /**
     * The card shippings of the customer with the given document number.
     */
    suspend fun getScb(dni: String?): Result<ShippingRecords>

    class ShippingRecords(val records: List<PartsShipping>)
}
