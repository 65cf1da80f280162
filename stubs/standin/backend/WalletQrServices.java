/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the wallet's QR jobs: the promotions of a slot
 * (massiveSelectPromotionFromVirtualWallet: the seeded "walletPromotions" whose slot is the one asked, at most the
 * quantity asked, each with its page's link, picture and name) and the activation of QR collection
 * (processCommerceRegistrationToAcceptance registers the customer's commerce, "qrCommerceRegistered", and answers the
 * account's QR as singleSelectQrCodeAccount draws it), and the refund of a QR payment, held as the customer's wallet
 * activity of that payment ("wallet.activities", with the paying "account", the "cancellationType" and the
 * merchant's "refundQr"): singleSelectQrCodePaymentDetailById answers its detail, processQrCodePaymentParseCancellation
 * reads the merchant's refund QR for it (refused unless it is that payment's refund QR and the payment is approved) and
 * singleSelectQrCodePaymentRefundStatus makes the refund: the amount goes back to the account and the payment is
 * REFUNDED. A merchant's QR ("walletQrMerchants": its text, name, OPEN or CLOSED and, when closed, the amount) is read
 * by massiveSelectWalletCardAndQrCodePayment: the payment's information with the customer's peso accounts as its
 * ways to pay (an unknown QR refused); processQrCodePaymentTokenGeneration gives the payment's security header and
 * processQrCodePaymentByVirtualWallet pays it: the amount leaves the account chosen (refused when the balance and
 * overdraft don't cover it) and the payment joins the wallet's activity, APPROVED.
 * Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Wallet QR services, registered into a {@link ServiceTable}. */
public final class WalletQrServices {

    private WalletQrServices() {
    }

    public static void register(ServiceTable table) {
        table.register("massiveSelectPromotionFromVirtualWallet", true, WalletQrServices::promotions);
        table.register("processCommerceRegistrationToAcceptance", true, WalletQrServices::registerCommerce);
        table.register("singleSelectQrCodePaymentDetailById", true, WalletQrServices::paymentDetail);
        table.register("processQrCodePaymentParseCancellation", true, WalletQrServices::parseCancellation);
        table.register("singleSelectQrCodePaymentRefundStatus", true, WalletQrServices::refund);
        table.register("massiveSelectWalletCardAndQrCodePayment", true, WalletQrServices::qrInformation);
        table.register("processQrCodePaymentTokenGeneration", true, WalletQrServices::paymentToken);
        table.register("processQrCodePaymentByVirtualWallet", true, WalletQrServices::payQr);
    }

    /** The promotions of the slot asked for, at most as many as asked. */
    static JsonObject promotions(Call call) {
        String slot = str(call.body, "promotionSlotType.mnemonic", "");
        int limit = Integer.parseInt(str(call.body, "generic.totalElements", "5"));
        JsonArray promotions = new JsonArray();
        for (JsonElement e : ServiceTable.list(call.state.data, "walletPromotions")) {
            JsonObject p = e.getAsJsonObject();
            if (promotions.size() < limit && slot.equals(str(p, "slot"))) {
                promotions.add(wrap("promotion", obj("linkValue", str(p, "link"), "landscapeApp", str(p, "picture"),
                        "slugDescription", str(p, "name"), "linkType", "URL")));
            }
        }
        return obj("statusHeader.statusCode", "200", "promotions", promotions);
    }

    /** Registers the customer's commerce for the account asked and answers that account's QR. */
    static JsonObject registerCommerce(Call call) throws ServiceError {
        JsonObject customer = call.customer().seed;
        AccountServices.account(call.customer(), str(call.body, "account.customerOperationPermission.customerOperation.customerOperationId"));
        customer.addProperty("qrCommerceRegistered", "true");
        return AccountServices.qrCode(call);
    }

    /** A QR payment's detail; an approved one carries how it is cancelled. */
    static JsonObject paymentDetail(Call call) throws ServiceError {
        JsonObject activity = qrPayment(call, str(call.body, "qrCodePayment.qrCodePaymentId", ""));
        JsonObject payment = ServiceTable.at(activity, "feedData.qrCodePayment").getAsJsonObject();
        JsonObject detail = obj("qrCodePayment", payment.deepCopy(), "status_code", 200);
        if ("APPROVED".equals(str(payment, "qrPaymentStatus.mnemonic"))) {
            detail.add("paymentCancellation", obj("cancellationType.mnemonic", str(activity, "cancellationType"),
                    "qrCodePaymentId", str(payment, "qrCodePaymentId"), "qrCodePaymentDate", str(activity, "feedData.eventDate")));
        }
        return wrap("qrCodePayment", detail);
    }

    /** The refund that the merchant's QR offers for an approved payment. */
    static JsonObject parseCancellation(Call call) throws ServiceError {
        JsonObject activity = refundable(call, str(call.body, "qrCodePayment.paymentBankReferenceNumber", ""),
                str(call.body, "qrCodePayment.value", ""));
        JsonObject payment = ServiceTable.at(activity, "feedData.qrCodePayment").getAsJsonObject();
        return wrap("qrCodePayment", obj("amount", payment.get("amount"), "commerce", payment.get("commerce"),
                "paymentBankReferenceNumber", str(payment, "paymentBankReferenceNumber"),
                "qrPaymentOperationType.mnemonic", "ARS", "qrPaymentStatus.mnemonic", "APPROVED"));
    }

    /** Gives the payment's amount back to the account that paid it; the payment becomes REFUNDED. */
    static JsonObject refund(Call call) throws ServiceError {
        JsonObject activity = refundable(call, str(call.body, "qrCodePayment.paymentBankReferenceNumber", ""),
                str(call.body, "qrCodePayment.refundReferenceNumber", ""));
        JsonObject payment = ServiceTable.at(activity, "feedData.qrCodePayment").getAsJsonObject();
        JsonObject account = AccountServices.account(call.customer(), str(activity, "account"));
        account.addProperty("balance", TransferServices.money(new java.math.BigDecimal(str(account, "balance"))
                .add(new java.math.BigDecimal(str(payment, "amount")))));
        ServiceTable.put(payment, "qrPaymentStatus", obj("mnemonic", "REFUNDED", "shortDesc", "Devuelto", "longDesc", "Pago devuelto"));
        return wrap("qrCodePayment", payment.deepCopy());
    }

    /** The customer's QR payment of this bank reference number. */
    private static JsonObject qrPayment(Call call, String reference) throws ServiceError {
        for (JsonElement e : call.customer().list("wallet.activities")) {
            JsonObject activity = e.getAsJsonObject();
            if (reference.equals(str(activity, "feedData.qrCodePayment.paymentBankReferenceNumber"))) {
                return activity;
            }
        }
        throw new ServiceError("QR_PAYMENT_NOT_FOUND", "No encontramos el pago con QR " + reference);
    }

    /** The payment, when it is still approved and the QR read is the merchant's refund QR for it. */
    private static JsonObject refundable(Call call, String reference, String qr) throws ServiceError {
        JsonObject activity = qrPayment(call, reference);
        if (!"APPROVED".equals(str(activity, "feedData.qrCodePayment.qrPaymentStatus.mnemonic"))) {
            throw new ServiceError("QR_PAYMENT_ALREADY_CANCELLED", "El pago ya fue anulado o devuelto");
        }
        if (!qr.equals(str(activity, "refundQr"))) {
            throw new ServiceError("QR_REFUND_INVALID", "El QR no corresponde a la devolución de este pago");
        }
        return activity;
    }

    /** The merchant's QR read: what it charges and the customer's peso accounts to pay it with. */
    static JsonObject qrInformation(Call call) throws ServiceError {
        JsonObject merchant = merchant(call, str(call.body, "qrCodePayment.value", ""));
        JsonArray methods = new JsonArray();
        for (JsonElement e : call.customer().list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if ("ARS".equals(str(p, "currency", "ARS"))) {
                methods.add(obj("accountNumber", str(p, "number"), "balance", str(p, "balance"), "overdraftAmount", str(p, "overdraft", "0"),
                        "currency", "$", "currencyMnemonic", "ARS", "productType", "Caja de ahorro", "productTypeMnemonic", str(p, "subproduct"),
                        "bukNumber", str(p, "number"), "bukNumberHash", PositionServices.sha256(str(p, "cbu", "")),
                        "identificationNumber", str(p, "number"), "bankShortDesc", "$",
                        "favourite", str(p, "number").equals(call.customer().get("wallet.favouriteAccount"))));
            }
        }
        JsonArray types = new JsonArray();
        types.add(obj("mnemonic", "ACCOUNT", "short_desc", "Cuenta", "long_desc", "Cuenta"));
        JsonObject info = obj("commerceName", str(merchant, "name"), "tipType", "NONE", "tipAmount", 0,
                "qrCodeStatusType", obj("mnemonic", str(merchant, "status"), "short_desc", str(merchant, "status"), "long_desc", str(merchant, "status")),
                "currency", obj("short_desc", "$"), "installments", 1, "installmentsPayments", 1, "installmentsAmount", 0,
                "availableLimitAmount", 0, "installmentsFinancingEnable", false, "showCardSelector", false, "mayDoubled", false,
                "acquierer", str(merchant, "acquirer", "PRISMA"));
        if (merchant.has("amount")) {
            info.addProperty("amount", Double.parseDouble(str(merchant, "amount")));
        }
        info.add("walletPaymentMethodTypes", types);
        info.add("paymentsMethods", methods);
        return obj("statusHeader.statusCode", "200", "qrCodePayment", info);
    }

    /** The seeded merchant whose QR this is. */
    private static JsonObject merchant(Call call, String qr) throws ServiceError {
        for (JsonElement e : ServiceTable.list(call.state.data, "walletQrMerchants")) {
            if (qr.equals(str(e.getAsJsonObject(), "qr"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ServiceError("QR_CODE_INVALID", "El código QR no es válido para pagar");
    }

    /** The security header that signs the customer's next QR payment. */
    static JsonObject paymentToken(Call call) throws ServiceError {
        call.customer();
        return obj("statusHeader.statusCode", "200", "securityHeader", obj("keyAlias", "QR_PAYMENT", "keyValue", call.state.newToken(),
                "authenticationMethodSchema", "NONE", "authenticationMethodWeighting", "0", "method", "ALLOW"));
    }

    /** Pays the merchant of the QR from the account chosen: its balance lowers and the payment joins the activity. */
    static JsonObject payQr(Call call) throws ServiceError {
        JsonObject merchant = merchant(call, str(call.body, "qrCodePayment.value", ""));
        JsonObject account = AccountServices.account(call.customer(), str(call.body, "account.identificationNumber", ""));
        java.math.BigDecimal amount = new java.math.BigDecimal(str(call.body, "qrCodePayment.totalAmount", "0"));
        java.math.BigDecimal balance = new java.math.BigDecimal(str(account, "balance"));
        if (amount.signum() <= 0) {
            throw new ServiceError("QR_PAYMENT_INVALID_AMOUNT", "El importe a pagar debe ser mayor a cero");
        }
        if (balance.add(new java.math.BigDecimal(str(account, "overdraft", "0"))).compareTo(amount) < 0) {
            throw new ServiceError("INSUFFICIENT_FUNDS", "No tenés saldo suficiente para este pago");
        }
        account.addProperty("balance", TransferServices.money(balance.subtract(amount)));
        JsonArray activities = call.customer().list("wallet.activities");
        String reference = "QR-" + (activities.size() + 1);
        JsonObject payment = obj("qrCodePaymentId", reference, "amount", amount.doubleValue(), "referenceNumber", reference,
                "paymentBankReferenceNumber", reference, "commerce.name", str(merchant, "name"),
                "qrPaymentStatus", obj("mnemonic", "APPROVED", "shortDesc", "Aprobado", "longDesc", "Pago aprobado"));
        activities.add(obj("walletActivityId", "WA-" + (activities.size() + 1), "referenceContext", "PAYMENT", "referenceId", reference,
                "bankIdentification", "285", "account", str(account, "number"), "feedData.eventDate",
                java.time.ZonedDateTime.now(java.time.ZoneId.of("America/Argentina/Buenos_Aires"))
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSSZ")), "feedData.feedOperationText",
                obj("mnemonic", "PAYMENT", "shortDesc", "Pago con QR", "longDesc", "Pagaste con QR"), "feedData.qrCodePayment", payment));
        return obj("statusHeader.statusCode", "200", "qrCodePayment", payment.deepCopy());
    }
}
