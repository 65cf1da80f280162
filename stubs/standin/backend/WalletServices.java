/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the wallet session switch (job L10):
 * modifyUserSessionStatus turns the customer's wallet session on or off; the login's
 * customer.hasSessionMODOActive reads it back (the seed's "walletSessionActive", off by default).
 * The wallet token (singleSelectWalletTokenAccess renews the access token of an enrolled customer) and the
 * accounts linked to the wallet (massiveSelectAccountFromVirtualWallet: the peso accounts, the one under
 * "wallet.favouriteAccount" marked favourite), the requests for money (processVirtualWalletPayCouponCreate keeps a
 * coupon for the amount and account asked, under the top-level "walletCoupons", and answers its link) and the
 * activity feed (massiveSelectWalletActivityByCustomer: the customer's coupons, newest first, then the seeded
 * "wallet.activities", a page of the quantity asked at a time).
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
        table.register("massiveSelectCustomerOperationByVirtualWallet", true, WalletServices::walletAccounts);
        table.register("processVirtualWalletPayCouponCreate", true, WalletServices::createCoupon);
        table.register("massiveSelectWalletActivityByCustomer", true, WalletServices::walletActivity);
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
            throw new ServiceError("user_not_found", "El usuario no esta adherido a la billetera");
        }
        return obj("walletToken.accessToken", call.state.newToken(),
                "walletToken.refreshToken", str(call.body, "walletToken.refreshToken"),
                "walletToken.expiresIn", Integer.toString(call.state.setting("accessTokenSeconds", 600)),
                "walletToken.tokenType", "Bearer");
    }

    /** The customer's peso accounts, as the wallet links them; the favourite one is marked. */
    static JsonObject walletAccounts(Call call) throws ServiceError {
        Customer c = enrolled(call);
        JsonArray accounts = new JsonArray();
        for (JsonElement e : c.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if (!"ARS".equals(str(p, "currency", "ARS"))) {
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
            throw new ServiceError("account_not_found", "La cuenta no esta asociada a la billetera");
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
                            "referenceNumber", str(coupon, "id")));
            all.add(wrap("walletActivity", obj("walletActivityId", "WA-" + str(coupon, "id"), "referenceContext", "COUPON",
                    "referenceId", str(coupon, "id"), "bankIdentification", "285", "feedData", feedData)));
        }
        for (JsonElement e : c.list("wallet.activities")) {
            all.add(wrap("walletActivity", e.deepCopy()));
        }
        java.util.regex.Matcher resume = java.util.regex.Pattern.compile("resumeIndex=(\\d+)")
                .matcher(String.valueOf(call.metadata));
        int from = resume.find() ? Integer.parseInt(resume.group(1)) : 0;
        int to = Math.min(all.size(), from + Integer.parseInt(str(call.body, "generic.quantity", "4")));
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) {
            page.add(all.get(i));
        }
        return obj("walletActivitys", page, "metadata.paginationInfo",
                "hasMoreElements=" + (to < all.size()) + ";resumeIndex=" + to);
    }

    private static Customer enrolled(Call call) throws ServiceError {
        Customer c = call.customer();
        if (!c.flag("wallet.enrolled")) {
            throw new ServiceError("user_not_found", "El usuario no esta adherido a la billetera");
        }
        return c;
    }
}
