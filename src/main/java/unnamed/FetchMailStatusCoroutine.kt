package unnamed

/**
 * The customer's contact status (singleSelectCustomerStatusContacts) read into a ContactInfo: the
 * e-mail address and whether it is verified. It blocks; SaveMailCoroutine runs it on the IO
 * dispatcher.
 */
fun FetchMailStatusCoroutine(systemUserId: String): Result5<*> {
    val parser: ContactInfo.Companion = ContactInfo.Companion
    return try {
        ValueResult<ContactInfo>(parser.fromJson(BSRequestManager.sendRequest(SingleSelectStatusContactsRequest(systemUserId).build())))
    } catch (e: CmmException) {
        ServiceErrorResult3(e)
    }
}
