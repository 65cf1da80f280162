/*
 * Wraps the SAETA service calls in suspend functions that each send one request through
 * BSRequestManager on the IO dispatcher and read the reply's JSON by dotted paths into card,
 * account and QR models. Every suspend call except updateAccountAlias goes through call, which
 * turns a CmmException into a ServiceErrorResult; other exceptions are not caught. The only shared
 * state is the per-user credentials map: rechargeCard fills it on first use and clearUserSession
 * removes the entry. The three private request classes at the end send only a body.
 */
package unnamed

import ar.bramevan.custom.saeta.data.HeaderCredentials
import ar.bramevan.custom.saeta.data.SaetaContextRequired
import ar.bramevan.virtualWallet.p2m.data.ProductType
import ar.bramevan.custom.saeta.data.`$AutoValue_SaetaContextRequired`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The SAETA (virtual transit card) service calls. Every call runs on the IO dispatcher and returns
 * a SuccessState with the parsed data, or a ServiceErrorResult when the service fails.
 */
class AccountAliasRepository {

    /**
     * Header credentials for the secured calls, per system user. clearUserSession drops them, so
     * the next recharge builds them again.
     */
    private val headerCredentials = HashMap<String, HeaderCredentials>()

    suspend fun fetchAccounts(saetaContext: SaetaContextRequired, channel: String): CallResult<ArrayList<Account2>> =
        call {
            // This request is built with the channel, while the other requests here are built
            // without one.
            val response = BSRequestManager.sendRequest(SaetaAccountsRequest(saetaContext.systemUserId()).build(channel))
            val accounts = ArrayList<Account2>()
            // A missing "accounts" array gives an empty list rather than an error.
            val items = response.optArray("accounts")
            if (items != null) {
                for (i in 0 until items.size()) {
                    val item = items.getObject(i)
                    // Prefix shared by the three product paths; any field missing there reads as
                    // "" through text.
                    val product = "customerOperationPermission.customerOperation.subproduct.product."
                    // An overdraftAmount that is missing or not a number becomes 0.0, e.g.
                    // "1500.50" gives 1500.5 but "" gives 0.0; the product's fourth value is
                    // always 0 here.
                    accounts.add(
                        Account2(
                            ProductType(text(item, product + "mnemonic"), text(item, product + "shortDesc"), text(item, product + "longDesc"), 0),
                            text(item, "customerOperationPermission.customerOperation.operationId"),
                            text(item, "overdraftAmount").toDoubleOrNull() ?: 0.0
                        )
                    )
                }
            }
            accounts
        }

    suspend fun fetchRechargeAmounts(channel: String): CallResult<List<ShortDescriptor>> =
        call {
            // Asks for the enum named "SaetaRechargeAmount"; each entry's enum.shortDesc becomes
            // one amount, in reply order, and no "enums" array gives an empty list.
            val request = MassiveSelectEnumByNameService(channel, "AR", "SaetaRechargeAmount", "es", null)
            val response = BSRequestManager.sendRequest(request.build())
            val amounts = ArrayList<ShortDescriptor>()
            val items = response.optArray("enums")
            if (items != null) {
                for (i in 0 until items.size()) {
                    amounts.add(ShortDescriptor(text(items.getObject(i), "enum.shortDesc")))
                }
            }
            amounts
        }

    suspend fun checkAccountStatus(systemUserId: String, deviceId: String): CallResult<SaetaByCustomerResponse> =
        call {
            val response = BSRequestManager.sendRequest(VerifyVirtualCardRequest(systemUserId, deviceId).build())
            // Only the exact text "true" counts; a missing field or any other text gives false.
            val hasVirtualCard = text(response, "generic.hasVirtualCard") == "true"
            // The card gets true in the slot that loadVirtualBook fills from virtualCard.ownCard,
            // and its third value reads associatedToDevice with the same strict "true" test.
            SaetaByCustomerResponse(
                Card(text(response, "virtualCard.cardNumber"), true, text(response, "virtualCard.associatedToDevice") == "true"),
                hasVirtualCard,
                text(response, "virtualCard.customer.identificationNumber")
            )
        }

    suspend fun loadCardBalance(deviceId: String, cardNumber: String): CallResult<VirtualCardQr> =
        call {
            // Parsed the same way as the replies of rechargeCard and buildQR, from the reply's
            // "virtualCard" object.
            val response = BSRequestManager.sendRequest(VirtualCardQrUpdateRequest(deviceId, cardNumber).build())
            virtualCardQr(response)
        }

    suspend fun loadVirtualBook(saetaContext: SaetaContextRequired): CallResult<List<CardAccount>> =
        call {
            val request = VirtualCardBookRequest(saetaContext.systemUserId(), saetaContext.deviceId())
            val response = BSRequestManager.sendRequest(request.build())
            val book = ArrayList<CardAccount>()
            // With no "virtualCardBooks" array the book comes back empty; every book entry's Card
            // has false as its third value.
            val items = response.optArray("virtualCardBooks")
            if (items != null) {
                for (i in 0 until items.size()) {
                    val item = items.getObject(i)
                    book.add(
                        CardAccount(
                            text(item, "virtualCardBookId"),
                            text(item, "institution.sIntitutionId"),
                            text(item, "alias"),
                            Card(text(item, "virtualCard.cardNumber"), text(item, "virtualCard.ownCard") == "true", false)
                        )
                    )
                }
            }
            book
        }

    suspend fun rechargeCard(
        saetaContext: SaetaContextRequired,
        cardBookItem: CardAccount,
        amount: String,
        account: Account2,
        addToBook: Boolean
    ): CallResult<VirtualCardQr> =
        call {
            // Credentials are built only on the first recharge for a system user and reused
            // afterwards, so the token value read by buildHeaderCredentials stays in use until
            // clearUserSession drops that entry.
            val credentials = headerCredentials.getOrPut(saetaContext.systemUserId()) { buildHeaderCredentials(saetaContext) }
            // The amount goes in as the text given, together with the debit account and whether
            // the card is added to the book.
            val request = VirtualCardRechargeRequest(saetaContext, credentials, cardBookItem, amount, account, addToBook)
            val response = BSRequestManager.sendRequest(request.build())
            virtualCardQr(response)
        }

    suspend fun buildQR(customerId: String, card: Card, hasVirtualCard: Boolean, saetaContext: SaetaContextRequired): CallResult<VirtualCardQr> =
        call {
            val request = ProcessVirtualCardService(customerId, card, hasVirtualCard, saetaContext)
            val response = BSRequestManager.sendRequest(request.build())
            virtualCardQr(response)
        }

    /**
     * Changes the alias of a card of the virtual book. The result carries the service response as
     * text.
     */
    suspend fun updateAccountAlias(account: CardAccount, alias: String): GenericBase<String> =
        withContext(Dispatchers.IO) {
            try {
                // Same error handling as call, but on success the reply is kept as its whole JSON
                // text instead of being parsed.
                SuccessState(BSRequestManager.sendRequest(ModifyVirtualCardBookService(account.id, alias).build()).toString())
            } catch (e: CmmException) {
                ServiceErrorResult<String>(serviceError())
            }
        }

    /** Removes a card from the virtual book. */
    suspend fun deleteCard(account: CardAccount): CallResult<Boolean> =
        call {
            // The reply is not read; reaching the next line means the request did not throw, so a
            // success always carries true.
            BSRequestManager.sendRequest(DeleteVirtualCardBookRequest(account.id).build())
            true
        }

    fun clearUserSession(saetaContext: SaetaContextRequired) {
        // Removing a user with no stored credentials does nothing.
        headerCredentials.remove(saetaContext.systemUserId())
    }

    /**
     * The user's dynamic authentication from the SAETA context, as LoginHelper.buildSecurityHeader
     * maps a session authentication: schema, weighting and type id as method, the configured alias.
     * The key value is the customer's token value.
     */
    private fun buildHeaderCredentials(saetaContext: SaetaContextRequired): HeaderCredentials {
        // The cast requires the context to be that generated class, otherwise it throws
        // ClassCastException; only the first authentication is used, and with none the last three
        // credential values are null.
        val authentication = (saetaContext as `$AutoValue_SaetaContextRequired`).authentications.firstOrNull()
        return HeaderCredentials(
            LoginHelper.getDynamicAuthAlias(),
            BanelcoSessionHelper.getTokenValue(),
            authentication?.schemaId,
            authentication?.dynamicWeighting,
            authentication?.typeId
        )
    }

    /**
     * Catches only CmmException; the error passed on carries ServiceError2.GENERAL_ERROR and empty
     * text fields, so the service's own message is not kept.
     */
    private suspend fun <T : Any> call(request: () -> T): CallResult<T> =
        withContext(Dispatchers.IO) {
            try {
                SuccessState(request())
            } catch (e: CmmException) {
                ServiceErrorResult<T>(serviceError())
            }
        }

    /** The "virtualCard" object of a response, read as a VirtualCardQr. */
    private fun virtualCardQr(response: JsonObject): VirtualCardQr {
        val parser: VirtualCardQr.Companion = VirtualCardQr.Companion
        return parser.fromJson(response.getObject("virtualCard"))
    }

    private fun serviceError() = ServiceError2("", "", ServiceError2.GENERAL_ERROR, "")

    /** The text at path, or "" when it is missing. */
    private fun text(json: JsonObject, path: String): String = JsonUtils.getValue(path, json)?.toString() ?: ""
}

/** Request for the accounts a SAETA recharge can be debited from. */
private class SaetaAccountsRequest(private val systemUserId: String) : MessageBuilder() {
    override fun getServiceName() = "massiveSelectAccountSaeta"
    override fun getVersion() = "1.0"
    override fun getBody(): JsonBuilderBase<*> = object : JsonBuilderBase<Any?>() {
        override fun buildJson() {
            putValue("systemUser.userId", systemUserId)
        }
    }
    override fun getMetadata(): JsonBuilderBase<*>? = null
    override fun getSecurity(): JsonBuilderBase<*>? = null
}

/** Request for the user's virtual card book (own card and saved cards) on this device. */
private class VirtualCardBookRequest(private val systemUserId: String, private val deviceId: String) : MessageBuilder() {
    /**
     * The book is requested with the user id and the device id together.
     */
    override fun getServiceName() = "massiveSelectVirtualCardBookSaeta"
    override fun getVersion() = "1.0"
    override fun getBody(): JsonBuilderBase<*> = object : JsonBuilderBase<Any?>() {
        override fun buildJson() {
            putValue("systemUser.userId", systemUserId)
            putValue("virtualCard.device.sDeviceId", deviceId)
        }
    }
    override fun getMetadata(): JsonBuilderBase<*>? = null
    override fun getSecurity(): JsonBuilderBase<*>? = null
}

/** Request that removes a card from the user's virtual card book. */
private class DeleteVirtualCardBookRequest(private val cardBookId: String) : MessageBuilder() {
    override fun getServiceName() = "deleteVirtualCardBookSaeta"
    override fun getVersion() = "1.0"
    override fun getBody(): JsonBuilderBase<*> = object : JsonBuilderBase<Any?>() {
        override fun buildJson() {
            putValue("virtualCardBook.virtualCardBookId", cardBookId)
        }
    }
    override fun getMetadata(): JsonBuilderBase<*>? = null
    override fun getSecurity(): JsonBuilderBase<*>? = null
}
