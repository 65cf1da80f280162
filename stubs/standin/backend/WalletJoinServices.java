/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers joining the wallet (job L1):
 * processCustomerVirtualWalletAdhesion takes the phone and e-mail the customer joins with (a phone of
 * fewer than ten digits is refused) and "sends" a six-digit code to the phone, kept in the customer's
 * "walletJoin" as the phone receives it; processVirtualWalletResendVerification sends a new one;
 * processVirtualWalletConfirm checks the code typed, enrols the customer ("wallet.enrolled") and answers
 * the wallet token; massiveSelectCustomerOperationByVirtualWallet lists the accounts the wallet can link
 * (before joining too); processVirtualWalletProductsOnboarding links the accounts sent (the favourite one
 * stays, else the first) and answers the debit cards of those accounts that aren't in the wallet yet
 * (WalletManageServices adds one to the wallet). Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Joining the wallet, registered into a {@link ServiceTable}. */
public final class WalletJoinServices {

    private WalletJoinServices() {
    }

    public static void register(ServiceTable table) {
        table.register("processCustomerVirtualWalletAdhesion", true, WalletJoinServices::join);
        table.register("processVirtualWalletResendVerification", true, WalletJoinServices::resend);
        table.register("processVirtualWalletConfirm", true, WalletJoinServices::confirm);
        table.register("massiveSelectCustomerOperationByVirtualWallet", true, WalletJoinServices::accounts);
        table.register("processVirtualWalletProductsOnboarding", true, WalletJoinServices::products);
    }

    /** The phone and e-mail the customer joins with; a code goes to the phone. */
    static JsonObject join(Call call) throws ServiceError {
        Customer c = call.customer();
        String phone = str(call.body, "customer.contactPhone.phoneNumber", "").replaceAll("\\D", "");
        if (phone.length() < 10) {
            throw new ServiceError("INVALID_PHONE", "El número de teléfono no es válido");
        }
        JsonObject join = obj("phone", phone, "email", str(call.body, "customer.electronicsContact.emailAddressComplete", ""),
                "verificationId", "V-" + c.get("customerId") + "-" + call.state.newToken().substring(0, 8));
        return sendCode(call, c, join);
    }

    /** A new code to the phone of the joining under way. */
    static JsonObject resend(Call call) throws ServiceError {
        Customer c = call.customer();
        return sendCode(call, c, joining(c, str(call.body, "virtualWallet.verificationId", "")));
    }

    private static JsonObject sendCode(Call call, Customer c, JsonObject join) {
        join.addProperty("code", String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
        synchronized (c) {
            c.seed.add("walletJoin", join);
        }
        return obj("virtualWallet", obj("verificationId", str(join, "verificationId"),
                        "verificationExpiresIn", Integer.toString(call.state.setting("walletCodeSeconds", 180)), "isNewUser", true),
                "customer", obj("identificationNumber", c.get("identificationNumber"), "contactPhone.phoneNumber", str(join, "phone")));
    }

    /** The code typed: the right one enrols the customer with the phone given and answers the wallet token. */
    static JsonObject confirm(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject join = joining(c, str(call.body, "virtualWallet.verificationId", ""));
        if (!str(join, "code").equals(str(call.body, "virtualWallet.verificationValue", ""))) {
            throw new ServiceError("INVALID_VERIFICATION_CODE", "El código ingresado no es correcto");
        }
        synchronized (c) {
            JsonObject wallet = c.seed.has("wallet") ? c.seed.getAsJsonObject("wallet") : new JsonObject();
            c.seed.add("wallet", wallet);
            wallet.addProperty("enrolled", true);
            wallet.addProperty("phone", str(join, "phone"));
            wallet.addProperty("email", str(join, "email"));
            c.seed.remove("walletJoin");
        }
        return obj("walletToken.accessToken", call.state.newToken(), "walletToken.refreshToken", call.state.newToken(),
                "walletToken.expiresIn", Integer.toString(call.state.setting("accessTokenSeconds", 600)),
                "walletToken.tokenType", "Bearer");
    }

    private static JsonObject joining(Customer c, String verificationId) throws ServiceError {
        JsonObject join = c.seed.has("walletJoin") ? c.seed.getAsJsonObject("walletJoin") : null;
        if (join == null || !verificationId.equals(str(join, "verificationId"))) {
            throw new ServiceError("VERIFICATION_NOT_FOUND", "La verificación no existe o ya venció");
        }
        return join;
    }

    /** The customer's peso accounts that the wallet can link (the favourite marked), joined or not. */
    static JsonObject accounts(Call call) throws ServiceError {
        return WalletServices.linkableAccounts(call, call.customer());
    }

    /** Links the accounts sent and answers the debit cards of those accounts that the wallet doesn't hold yet. */
    static JsonObject products(Call call) throws ServiceError {
        Customer c = WalletServices.enrolled(call);
        JsonArray accounts = c.list("accounts");
        java.util.List<String> linked = new java.util.ArrayList<>();
        for (JsonElement e : ServiceTable.list(call.body, "accounts")) {
            String number = str(e.getAsJsonObject(), "account.customerOperationPermission.customerOperation.operationId", "");
            for (JsonElement a : accounts) {
                if (number.equals(str(a.getAsJsonObject(), "number"))) {
                    linked.add(number);
                }
            }
        }
        JsonArray cards = new JsonArray();
        synchronized (c) {
            JsonObject wallet = c.seed.getAsJsonObject("wallet");
            if (!linked.isEmpty() && !linked.contains(str(wallet, "favouriteAccount", ""))) {
                wallet.addProperty("favouriteAccount", linked.get(0));
            }
            JsonArray held = ServiceTable.list(wallet, "cards");
            for (JsonElement e : c.list("cards")) {
                JsonObject card = e.getAsJsonObject();
                int account = Integer.parseInt(str(card, "debitAccount", "-1"));
                if (!"DEBIT_CARD".equals(str(card, "subproduct")) || account < 0 || account >= accounts.size()
                        || !linked.contains(str(accounts.get(account).getAsJsonObject(), "number")) || held.contains(card.get("number"))) {
                    continue;
                }
                JsonObject operation = obj("operationId", str(card, "number"), "dateTo", str(card, "validThru"),
                        "subproduct", obj("mnemonic", "DEBIT_CARD", "shortDesc", "Tarjeta de débito",
                                "product", obj("mnemonic", "TD", "shortDesc", "Tarjeta de débito " + str(card, "brand"),
                                        "longDesc", "Tarjeta de débito", "productType", obj("mnemonic", "TD", "sequenceProduct", 1))));
                cards.add(obj("card", obj("customerOperationPermission", obj("customerOperation", operation),
                        "branch", obj("institution", obj("bank", obj("shortDesc", call.state.setting("bankName", "Banco")))))));
            }
        }
        return obj("available", cards.size() > 0, "primaryCards", cards, "secondaryCards", new JsonArray());
    }
}
