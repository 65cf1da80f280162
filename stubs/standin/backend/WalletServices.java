/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the wallet session switch (job L10):
 * modifyUserSessionStatus turns the customer's wallet session on or off; the login's
 * customer.hasSessionMODOActive reads it back (the seed's "walletSessionActive", off by default).
 * The wallet token (singleSelectWalletTokenAccess renews the access token of an enrolled customer) and the
 * accounts linked to the wallet (massiveSelectAccountFromVirtualWallet: the peso accounts, the one under
 * "wallet.favouriteAccount" marked favourite), the requests for money (processVirtualWalletPayCouponCreate keeps a
 * coupon for the amount and account asked, under the top-level "walletCoupons", and answers its link) and the
 * activity feed (massiveSelectWalletActivityByCustomer: the customer's coupons, newest first, each with the account it
 * is paid into, then the seeded
 * "wallet.activities", a page of the quantity asked at a time).
 * Paying a request for money (job L6): singleSelectVirtualWalletPayCoupon reads a pending coupon,
 * processVirtualWalletPayCouponInitiate starts its payment from one of the payer's accounts (kept under the
 * top-level "walletTransfers"), singleSelectTargetAccountByBukNumber answers the account it is paid from,
 * verifyVirtualWalletOperationAuthRequirement asks for the credentials above "walletAuthLimit", and
 * processAccountTransferByVirtualWallet moves the coupon's amount into the requester's account, marks it paid and
 * puts the payment first in both customers' wallet activity (the payer's receipt is read from there).
 * Sending money to a phone contact (L3, L4): verifyVirtualWalletContactPhoneNumberList tells which phones belong to
 * a customer who joined the wallet (in the international or the local form of the number), massiveSelectContactPhoneSuggested lists the phones the customer sent money to,
 * processContactPhoneToSendInvitation keeps an invitation (top-level "walletInvitations") and answers its text.
 * Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Wallet services, registered into a {@link ServiceTable}. */
public final class WalletServices {

    private WalletServices() {
    }

    public static void register(ServiceTable table) {
        table.register("modifyUserSessionStatus", true, WalletServices::modifyUserSessionStatus);
        table.register("singleSelectWalletTokenAccess", true, WalletServices::walletTokenAccess);
        table.register("massiveSelectAccountFromVirtualWallet", true, WalletServices::walletAccounts);
        table.register("processVirtualWalletPayCouponCreate", true, WalletServices::createCoupon);
        table.register("massiveSelectWalletActivityByCustomer", true, WalletServices::walletActivity);
        table.register("singleSelectVirtualWalletPayCoupon", true, WalletServices::coupon);
        table.register("processVirtualWalletPayCouponInitiate", true, WalletServices::initiateCouponPayment);
        table.register("singleSelectTargetAccountByBukNumber", true, WalletServices::paymentSourceAccount);
        table.register("verifyVirtualWalletOperationAuthRequirement", true, WalletServices::authRequirement);
        table.register("processAccountTransferByVirtualWallet", true, WalletServices::transfer);
        table.register("verifyVirtualWalletContactPhoneNumberList", true, WalletServices::contactPhones);
        table.register("massiveSelectContactPhoneSuggested", true, WalletServices::suggestedContacts);
        table.register("processContactPhoneToSendInvitation", true, WalletServices::invite);
    }

    /** Whether each phone asked for belongs to a customer who joined the wallet (its last ten digits). */
    static JsonObject contactPhones(Call call) throws ServiceError {
        enrolled(call);
        JsonArray phones = new JsonArray();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"phoneNumber\"\\s*:\\s*\"([^\"]*)\"").matcher(call.body.toString());
        while (m.find()) {
            JsonObject owner = customerByPhone(call.state, m.group(1));
            phones.add(wrap("contactPhone", obj("phoneNumber", m.group(1),
                    "virtualWalletRegistered", Boolean.toString(owner != null && "true".equals(str(owner, "wallet.enrolled", ""))))));
        }
        return obj("contactPhones", phones);
    }

    /** The contacts the customer has sent money to through the wallet ("walletTransfers" with a phone), most used first. */
    static JsonObject suggestedContacts(Call call) throws ServiceError {
        Customer c = enrolled(call);
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonElement e : ServiceTable.list(call.state.data, "walletTransfers")) {
            JsonObject t = e.getAsJsonObject();
            if (c.get("customerId").equals(str(t, "customerId")) && t.has("phone")) {
                counts.merge(str(t, "phone"), 1, Integer::sum);
            }
        }
        JsonArray phones = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(entry -> {
            JsonObject owner = customerByPhone(call.state, entry.getKey());
            phones.add(wrap("contactPhone", obj("phoneNumber", entry.getKey(), "totalOperationsDone", entry.getValue(),
                    "virtualWalletRegistered", "true", "virtualWalletIdentification", owner == null ? "" : str(owner, "customerId"),
                    "customer", obj("firstName1", owner == null ? "" : str(owner, "firstName"), "lastName1", owner == null ? "" : str(owner, "lastName")))));
        });
        return obj("contactPhones", phones);
    }

    /** Keeps the invitation for the phone (top-level "walletInvitations") and answers the text the customer shares. */
    static JsonObject invite(Call call) throws ServiceError {
        Customer c = enrolled(call);
        String phone = str(call.body, "contactPhone.phoneNumber", "");
        if (lastTen(phone).length() < 10) {
            throw new ServiceError("INVALID_PHONE", "El número de teléfono no es válido");
        }
        JsonArray invitations = call.state.data.has("walletInvitations") ? call.state.data.getAsJsonArray("walletInvitations") : new JsonArray();
        call.state.data.add("walletInvitations", invitations);
        invitations.add(obj("customerId", c.get("customerId"), "phoneNumber", phone, "date", call.state.serviceDate(call.state.now())));
        return obj("contactPhone.phoneNumber", phone, "contactPhone.messageSent", c.get("firstName") + " te invita a enviar y recibir dinero con la billetera: https://"
                + call.state.setting("walletLinkHost", "app.example") + "/registro-macro");
    }

    private static String lastTen(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private static JsonObject customerByPhone(BankState state, String phone) {
        for (JsonElement e : ServiceTable.list(state.data, "customers")) {
            if (samePhone(phone, str(e.getAsJsonObject(), "phone", ""))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Whether the phone asked is the customer's (ten digits: area code and number), in either form of one Argentine
     * number: "+54 9 387 555-7777" (its last ten digits) or the local "0387 15 555-7777" (the area code's leading 0
     * and the mobile "15" after the area code, of two to four digits, left out).
     */
    static boolean samePhone(String asked, String stored) {
        String digits = asked.replaceAll("\\D", "").replaceFirst("^0+", ""), wanted = lastTen(stored);
        if (wanted.length() != 10) {
            return false;
        }
        if (digits.length() == 12 && !digits.startsWith("54")) {
            for (int area = 2; area <= 4; area++) {
                if (digits.startsWith("15", area) && wanted.equals(digits.substring(0, area) + digits.substring(area + 2))) {
                    return true;
                }
            }
            return false;
        }
        return wanted.equals(lastTen(digits));
    }

    /** Sets the wallet session as asked; with it off, the wallet asks for the credentials again. */
    static JsonObject modifyUserSessionStatus(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.customer.customerId", c.get("customerId"), "CUSTOMER_NOT_VALID");
        boolean active = Boolean.parseBoolean(str(call.body, "generic.sessionSetActive", "false"));
        c.seed.addProperty("walletSessionActive", Boolean.toString(active));
        return obj("generic.isSessionActive", Boolean.toString(active),
                "generic.credentialsRequired", Boolean.toString(!active));
    }

    /** A new access token for the refresh token of an enrolled customer. */
    static JsonObject walletTokenAccess(Call call) throws ServiceError {
        Customer c = call.customer();
        if (!c.flag("wallet.enrolled") || str(call.body, "walletToken.refreshToken", "").isEmpty()) {
            throw new ServiceError("user_not_found", "El usuario no está adherido a la billetera");
        }
        return obj("walletToken.accessToken", call.state.newToken(),
                "walletToken.refreshToken", str(call.body, "walletToken.refreshToken"),
                "walletToken.expiresIn", Integer.toString(call.state.setting("accessTokenSeconds", 600)),
                "walletToken.tokenType", "Bearer");
    }

    /** The customer's peso accounts, as the wallet links them; the favourite one is marked. */
    static JsonObject walletAccounts(Call call) throws ServiceError {
        return linkableAccounts(call, enrolled(call));
    }

    static JsonObject linkableAccounts(Call call, Customer c) {
        JsonArray accounts = new JsonArray();
        for (JsonElement e : c.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if (!"ARS".equals(str(p, "currency", "ARS")) || WalletManageServices.isUnlinked(c, p)) {
                continue;
            }
            JsonObject sub = ServiceTable.object(call.state.data, "subproducts." + str(p, "subproduct"));
            JsonObject account = PositionServices.account(call.state, c, p, sub);
            account.addProperty("isVirtualWalletFavourite", str(p, "number").equals(c.get("wallet.favouriteAccount")));
            accounts.add(ServiceTable.wrap("account", account));
        }
        return obj("statusHeader.statusCode", "200", "accounts", accounts);
    }

    /** A request for money (a coupon) to be paid into the account of the given hash; its link is the app's pay link. */
    static JsonObject createCoupon(Call call) throws ServiceError {
        Customer c = enrolled(call);
        String hash = str(call.body, "virtualWalletTransfer.singularTransaction.sourceDataTransaction.customerOperation.bukNumberHash", "");
        JsonObject account = null;
        for (JsonElement e : c.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if (hash.equals(PositionServices.sha256(str(p, "cbu", "")))) {
                account = p;
            }
        }
        if (account == null) {
            throw new ServiceError("account_not_found", "La cuenta no está asociada a la billetera");
        }
        java.math.BigDecimal amount = new java.math.BigDecimal(
                str(call.body, "virtualWalletTransfer.singularTransaction.targetDataTransaction.amount", "0").replace(",", "."));
        if (amount.signum() <= 0) {
            throw new ServiceError("INVALID_AMOUNT", "El importe debe ser mayor a cero");
        }
        JsonArray coupons = call.state.data.has("walletCoupons") ? call.state.data.getAsJsonArray("walletCoupons") : new JsonArray();
        call.state.data.add("walletCoupons", coupons);
        String id = "C-" + (coupons.size() + 1);
        coupons.add(obj("id", id, "customerId", c.get("customerId"), "account", str(account, "number"),
                "amount", amount.toPlainString(), "date", call.state.serviceDate(call.state.now()), "description", str(call.body, "generic.descriptionNote", ""), "status", "PENDING"));
        return obj("walletCoupon.id", id, "walletCoupon.link",
                "https://" + call.state.setting("walletLinkHost", "app.example") + "/pago-macro?id=" + id);
    }

    /** A page of the customer's wallet activity; the page's end is kept in the pagination info the app hands back. */
    static JsonObject walletActivity(Call call) throws ServiceError {
        Customer c = enrolled(call);
        JsonArray all = new JsonArray();
        JsonArray coupons = call.state.data.has("walletCoupons") ? call.state.data.getAsJsonArray("walletCoupons") : new JsonArray();
        for (int i = coupons.size() - 1; i >= 0; i--) {
            JsonObject coupon = coupons.get(i).getAsJsonObject();
            if (!c.get("customerId").equals(str(coupon, "customerId"))) {
                continue;
            }
            JsonObject feedData = obj("eventDate", str(coupon, "date"),
                    "feedOperationText", obj("mnemonic", "COUPON", "shortDesc", "Pediste dinero", "longDesc", "Pediste dinero"),
                    "walletCoupon", obj("amount", Double.valueOf(str(coupon, "amount")), "description", str(coupon, "description"),
                            "referenceNumber", str(coupon, "id"), "collectDate", str(coupon, "date")));
            // The account the request is paid into ("Para recibir en mi cuenta").
            for (JsonElement a : c.list("accounts")) {
                if (str(a.getAsJsonObject(), "number").equals(str(coupon, "account"))) {
                    feedData.add("singularTransaction", obj("sourceDataTransaction", obj("bank", obj("description", call.state.setting("bankName", "Banco")),
                            "customerOperation", WalletSendServices.operation(call.state, c.seed, a.getAsJsonObject()))));
                }
            }
            all.add(wrap("walletActivity", obj("walletActivityId", "WA-" + str(coupon, "id"), "referenceContext", "COUPON",
                    "referenceId", str(coupon, "id"), "bankIdentification", "285", "feedData", feedData)));
        }
        for (JsonElement e : c.list("wallet.activities")) {
            all.add(wrap("walletActivity", e.deepCopy()));
        }
        return ServiceTable.page(call.metadata, "walletActivitys", all, Integer.parseInt(str(call.body, "generic.quantity", "4")));
    }

    /** A pending coupon, by its reference number; one already paid (or unknown) is refused. */
    static JsonObject coupon(Call call) throws ServiceError {
        JsonObject coupon = pendingCoupon(call, str(call.body, "walletCoupon.referenceNumber", ""));
        JsonObject requester = customerSeed(call.state, str(coupon, "customerId"));
        return obj("walletCoupon", obj("referenceNumber", str(coupon, "id"), "amount", Double.valueOf(str(coupon, "amount")),
                "description", str(coupon, "description"),
                "customer.name", str(requester, "firstName") + " " + str(requester, "lastName")));
    }

    /** Starts paying a coupon from the payer's account of the given hash; the transfer waits for its execution. */
    static JsonObject initiateCouponPayment(Call call) throws ServiceError {
        Customer c = enrolled(call);
        JsonObject coupon = pendingCoupon(call, str(call.body, "walletCoupon.referenceNumber", ""));
        JsonObject source = accountByHash(c, str(call.body,
                "virtualWalletTransfer.singularTransaction.sourceDataTransaction.customerOperation.bukNumberHash", ""));
        JsonObject requester = customerSeed(call.state, str(coupon, "customerId"));
        JsonObject target = null;
        for (JsonElement e : ServiceTable.list(requester, "accounts")) {
            if (str(e.getAsJsonObject(), "number").equals(str(coupon, "account"))) {
                target = e.getAsJsonObject();
            }
        }
        if (str(requester, "customerId").equals(c.get("customerId")) || target == null) {
            throw new ServiceError("COUPON_NOT_VALID", "No podés pagar este pedido de dinero");
        }
        String mnemonic = str(call.body, "virtualWalletTransfer.singularTransaction.targetDataTransaction.reasonSent.mnemonic", "VAR");
        String reason = mnemonic;
        for (JsonElement e : ServiceTable.list(call.state.data, "enums.ReasonSent")) {
            if (mnemonic.equals(str(e.getAsJsonObject(), "mnemonic"))) {
                reason = str(e.getAsJsonObject(), "shortDesc");
            }
        }
        JsonArray transfers = call.state.data.has("walletTransfers") ? call.state.data.getAsJsonArray("walletTransfers") : new JsonArray();
        call.state.data.add("walletTransfers", transfers);
        String id = "T-" + (transfers.size() + 1);
        transfers.add(obj("id", id, "customerId", c.get("customerId"), "coupon", str(coupon, "id"), "source", str(source, "number"),
                "amount", str(coupon, "amount"), "status", "PENDING"));
        JsonObject account = PositionServices.account(call.state, new Customer(requester, call.state.now().toLocalDate()), target,
                ServiceTable.object(call.state.data, "subproducts." + str(target, "subproduct")));
        JsonObject targetAccount = wrap("account", account);
        targetAccount.add("customer", obj("firstName1", str(requester, "firstName"), "lastName1", str(requester, "lastName")));
        return obj("virtualWalletTransfer", obj("sTransferId", id, "generationDate", call.state.serviceDate(call.state.now()),
                "transferStatus.shortDesc", "Pendiente",
                "singularTransaction.targetDataTransaction", obj("amount", str(coupon, "amount"),
                        "targetDataAccountTransfer", targetAccount,
                        "reasonSent", obj("mnemonic", mnemonic, "shortDesc", reason))));
    }

    /** The payer's account of the given hash, as the payment takes it from. */
    static JsonObject paymentSourceAccount(Call call) throws ServiceError {
        Customer c = enrolled(call);
        JsonObject source = accountByHash(c, str(call.body, "sourceDataTransaction.customerOperation.bukNumberHash", ""));
        JsonObject sub = ServiceTable.object(call.state.data, "subproducts." + str(source, "subproduct"));
        return obj("account", wrap("account", PositionServices.account(call.state, c, source, sub)));
    }

    /** Credentials are asked for an amount above the seeded limit. */
    static JsonObject authRequirement(Call call) throws ServiceError {
        enrolled(call);
        String text = str(call.body, "generic.amount", "0");
        java.math.BigDecimal amount = new java.math.BigDecimal(text.contains(",") ? text.replace(".", "").replace(",", ".") : text);
        return obj("generic.authenticationRequired",
                Boolean.toString(amount.compareTo(new java.math.BigDecimal(call.state.setting("walletAuthLimit", "50000"))) > 0));
    }

    /** Executes a started coupon payment: the payer's account pays the coupon's amount into the requester's account. */
    static JsonObject transfer(Call call) throws ServiceError {
        Customer c = enrolled(call);
        String id = str(call.body, "virtualWalletTransfer.sTransferId", "");
        JsonObject transfer = null;
        for (JsonElement e : ServiceTable.list(call.state.data, "walletTransfers")) {
            JsonObject t = e.getAsJsonObject();
            if (id.equals(str(t, "id")) && c.get("customerId").equals(str(t, "customerId")) && "PENDING".equals(str(t, "status"))) {
                transfer = t;
            }
        }
        if (transfer == null) {
            throw new ServiceError("TRANSFER_NOT_FOUND", "La operación no existe o ya fue realizada");
        }
        JsonObject coupon = pendingCoupon(call, str(transfer, "coupon"));
        JsonObject source = accountByHash(c, str(call.body, "singularTransaction.sourceDataTransaction.customerOperation.bukNumberHash", ""));
        JsonObject requester = customerSeed(call.state, str(coupon, "customerId"));
        JsonObject target = null;
        for (JsonElement e : ServiceTable.list(requester, "accounts")) {
            if (str(e.getAsJsonObject(), "number").equals(str(coupon, "account"))) {
                target = e.getAsJsonObject();
            }
        }
        java.math.BigDecimal amount = new java.math.BigDecimal(str(coupon, "amount"));
        String reference = TransferServices.move(call.state, c, source, target, amount, amount);
        transfer.addProperty("status", "DONE");
        coupon.addProperty("status", "PAID");
        coupon.addProperty("paidBy", c.get("customerId"));
        WalletSendServices.record(call.state, id, c.seed, source, requester, target, str(coupon, "amount"));
        return obj("virtualWalletTransfer.coreReferenceNumber", reference);
    }

    private static JsonObject pendingCoupon(Call call, String id) throws ServiceError {
        for (JsonElement e : ServiceTable.list(call.state.data, "walletCoupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (id.equals(str(coupon, "id")) && "PENDING".equals(str(coupon, "status"))) {
                return coupon;
            }
        }
        throw new ServiceError("COUPON_NOT_FOUND", "El pedido de dinero no existe o ya fue pagado");
    }

    private static JsonObject customerSeed(BankState state, String customerId) {
        for (JsonElement e : ServiceTable.list(state.data, "customers")) {
            if (customerId.equals(str(e.getAsJsonObject(), "customerId"))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonObject accountByHash(Customer c, String hash) throws ServiceError {
        for (JsonElement e : c.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if (hash.equals(PositionServices.sha256(str(p, "cbu", "")))) {
                return p;
            }
        }
        throw new ServiceError("account_not_found", "La cuenta no está asociada a la billetera");
    }

    static Customer enrolled(Call call) throws ServiceError {
        Customer c = call.customer();
        if (!c.flag("wallet.enrolled")) {
            throw new ServiceError("user_not_found", "El usuario no está adherido a la billetera");
        }
        return c;
    }
}
