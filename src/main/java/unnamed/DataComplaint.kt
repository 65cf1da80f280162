package unnamed

/**
 * What the customer states when reporting a card lost or stolen: the card's entity, the date of
 * the loss, whether a reason is given, the reason, how the replacement is delivered and to which
 * address type. CreditCardLossRequest puts these fields into the processCreditCardLossAndStolen
 * body.
 */
class DataComplaint(
    entityNumber: String?,
    date: String,
    withReasonComplaint: String,
    reason: InsuranceCompany2,
    deliveryType: String,
    addressType: String
) {
    @JvmField val bankId: String? = entityNumber
    @JvmField val lossDate: String = date
    @JvmField val lostDocumentation: String = withReasonComplaint
    @JvmField val lostReason: InsuranceCompany2 = reason
    @JvmField val replacementCode: String = deliveryType
    @JvmField val addressCode: String = addressType
}
