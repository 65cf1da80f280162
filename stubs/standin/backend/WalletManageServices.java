/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the management of the wallet's accounts and cards,
 * kept in the customer's "wallet" block: processAccountUnlinkToVirtualWallet unlinks the accounts
 * asked for ("unlinkedAccounts", by CBU; an unlinked favourite is no longer the favourite) and the
 * wallet's account lists leave them out; processAccountChooseFavouriteFromVirtualWallet links them again
 * and makes the account named the favourite; massiveSelectWalletCardFromVirtualWallet answers the customer's cards in the
 * wallet ("cards", by number), massiveSelectWalletCardSummaryFromVirtualWallet the customer's cards
 * that are not among those sent (or only those, when asked); processWalletCardTokenization adds one
 * card when its security code is the card's, processWalletCardListTokenization adds several, and
 * processWalletCardUnlinkToVirtualWallet takes a card out; processVirtualWalletAccountsAndFavourite links the
 * accounts sent (the one marked favourite becomes the favourite, else the first when the favourite isn't
 * among them).
 * Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Wallet account and card management services, registered into a {@link ServiceTable}. */
public final class WalletManageServices {

    private WalletManageServices() {
    }

    public static void register(ServiceTable table) {
        table.register("processAccountUnlinkToVirtualWallet", true, WalletManageServices::unlinkAccounts);
        table.register("processAccountChooseFavouriteFromVirtualWallet", true, WalletManageServices::chooseFavourite);
        table.register("massiveSelectWalletCardFromVirtualWallet", true, WalletManageServices::walletCards);
        table.register("massiveSelectWalletCardSummaryFromVirtualWallet", true, WalletManageServices::cardSummary);
        table.register("processWalletCardTokenization", true, WalletManageServices::addCard);
        table.register("processWalletCardListTokenization", true, WalletManageServices::addCards);
        table.register("processWalletCardUnlinkToVirtualWallet", true, WalletManageServices::unlinkCard);
        table.register("processVirtualWalletAccountsAndFavourite", true, WalletManageServices::linkAccounts);
    }

    /** Whether the customer took this account (a seeded account) out of the wallet. */
    static boolean isUnlinked(Customer c, JsonObject account) {
        return c.list("wallet.unlinkedAccounts").contains(new JsonPrimitive(str(account, "cbu", "")));
    }

    static JsonObject unlinkAccounts(Call call) throws ServiceError {
        Customer c = enrolled(call);
        JsonArray unlinked = wallet(c, "unlinkedAccounts");
        for (JsonElement e : ServiceTable.list(call.body, "accounts")) {
            JsonObject account = accountByCbu(c, str(e.getAsJsonObject(), "account.bukNumber", ""));
            if (!unlinked.contains(new JsonPrimitive(str(account, "cbu")))) {
                unlinked.add(str(account, "cbu"));
            }
            if (str(account, "number").equals(c.get("wallet.favouriteAccount"))) {
                c.seed.getAsJsonObject("wallet").remove("favouriteAccount");
            }
        }
        return obj("statusHeader.statusCode", "200");
    }

    /**
     * The customer's accounts are linked again, as the app's screens before it list them; the account named
     * becomes the favourite. A name of none of the customer's accounts (the app sends "xxx" when the customer keeps
     * a favourite of another bank) leaves the favourite as it is.
     */
    static JsonObject chooseFavourite(Call call) throws ServiceError {
        Customer c = enrolled(call);
        String cbu = str(call.body, "account.bukNumber", "");
        c.seed.getAsJsonObject("wallet").remove("unlinkedAccounts");
        for (JsonElement e : c.list("accounts")) {
            if (cbu.equals(str(e.getAsJsonObject(), "cbu", ""))) {
                ServiceTable.put(c.seed, "wallet.favouriteAccount", str(e.getAsJsonObject(), "number"));
            }
        }
        return obj("statusHeader.statusCode", "200");
    }

    /**
     * The accounts sent are linked to the wallet; the one marked favourite becomes the favourite, else the first
     * when the favourite isn't among them. A new wallet token answers, with the wallet's accounts.
     */
    static JsonObject linkAccounts(Call call) throws ServiceError {
        Customer c = enrolled(call);
        JsonArray unlinked = wallet(c, "unlinkedAccounts");
        java.util.List<String> linked = new java.util.ArrayList<>();
        String favourite = null;
        for (JsonElement e : ServiceTable.list(call.body, "accounts")) {
            JsonObject account = accountByCbu(c, str(e.getAsJsonObject(), "account.bukNumber", ""));
            unlinked.remove(new JsonPrimitive(str(account, "cbu")));
            linked.add(str(account, "number"));
            if ("true".equals(str(e.getAsJsonObject(), "account.isVirtualWalletFavourite", "false"))) {
                favourite = str(account, "number");
            }
        }
        if (favourite == null && !linked.isEmpty() && !linked.contains(c.get("wallet.favouriteAccount"))) {
            favourite = linked.get(0);
        }
        if (favourite != null) {
            ServiceTable.put(c.seed, "wallet.favouriteAccount", favourite);
        }
        JsonObject reply = WalletServices.linkableAccounts(call, c);
        reply.add("walletToken", obj("accessToken", call.state.newToken(), "refreshToken", str(call.body, "walletToken.refreshToken", ""),
                "expiresIn", Integer.toString(call.state.setting("accessTokenSeconds", 600)), "tokenType", "Bearer"));
        return reply;
    }

    static JsonObject walletCards(Call call) throws ServiceError {
        Customer c = enrolled(call);
        JsonArray cards = new JsonArray();
        for (JsonElement e : c.list("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (inWallet(c, str(card, "number"))) {
                String number = str(card, "number");
                cards.add(wrap("walletCard", obj("cardIdentification", "WC-" + number, "operationId", number,
                        "operationIdLastDigits", number.substring(number.length() - 4),
                        "walletCardBrand", brand(card), "bank", call.state.setting("bankName", "Banco"),
                        "walletProductType", obj("mnemonic", str(card, "subproduct"), "shortDesc", product(card)),
                        "expiryDateOnCard", str(card, "validThru", ""), "bin", number.substring(0, 6))));
            }
        }
        return obj("statusHeader.statusCode", "200", "walletCards", cards);
    }

    /** The customer's cards outside the wallet that are not among those sent, or only those sent. */
    static JsonObject cardSummary(Call call) throws ServiceError {
        Customer c = enrolled(call);
        boolean onlySelected = "true".equals(str(call.body, "generic.onlySelected", "false"));
        java.util.Set<String> sent = sentCards(call.body);
        JsonArray debit = new JsonArray();
        JsonArray credit = new JsonArray();
        for (JsonElement e : c.list("cards")) {
            JsonObject card = e.getAsJsonObject();
            String number = str(card, "number");
            if (onlySelected != sent.contains(number) || !onlySelected && inWallet(c, number)) {
                continue;
            }
            JsonObject permission = obj("customerOperation.operationId", number,
                    "customerOperation.dateTo", str(card, "validThru", ""),
                    "customerOperation.subproduct.product", obj("mnemonic", str(card, "subproduct"), "shortDesc", product(card),
                            "longDesc", product(card), "productType.mnemonic", str(card, "subproduct"), "productType.sequenceProduct", 1));
            if ("CREDIT_CARD".equals(str(card, "subproduct"))) {
                credit.add(wrap("creditCard", obj("customerOperationPermission", permission,
                        "creditCardAccount.brand", brand(card), "creditCardAccount.account.bank.shortDesc", call.state.setting("bankName", "Banco"))));
            } else {
                debit.add(wrap("cardDb", obj("customerOperationPermission", permission,
                        "branch.institution.bank.shortDesc", call.state.setting("bankName", "Banco"))));
            }
        }
        return obj("generic.hasProduct", c.list("cards").size() > 0, "cardDbs", debit, "creditCards", credit);
    }

    /** One card into the wallet; its security code must be the card's. */
    static JsonObject addCard(Call call) throws ServiceError {
        Customer c = enrolled(call);
        JsonObject card = card(c, str(call.body, "customerOperation.operationId", ""));
        if (card.has("securityCode") && !str(card, "securityCode").equals(str(call.body, "generic.cardVerificationValue", ""))) {
            throw new ServiceError("invalid_cvv", "El código de seguridad no es correcto");
        }
        link(c, str(card, "number"));
        return obj("statusHeader.statusCode", "200", "walletCard.cardIdentification", "WC-" + str(card, "number"));
    }

    /** The cards sent, into the wallet. */
    static JsonObject addCards(Call call) throws ServiceError {
        Customer c = enrolled(call);
        JsonArray ok = new JsonArray();
        for (String number : sentCards(call.body)) {
            link(c, str(card(c, number), "number"));
            ok.add(wrap("walletCard", obj("cardIdentification", "WC-" + number, "operationId", number)));
        }
        return obj("statusHeader.statusCode", "200", "walletCardsOk", ok);
    }

    static JsonObject unlinkCard(Call call) throws ServiceError {
        Customer c = enrolled(call);
        String id = str(call.body, "walletCard.cardIdentification", "");
        JsonArray cards = wallet(c, "cards");
        if (!id.startsWith("WC-") || !cards.remove(new JsonPrimitive(id.substring(3)))) {
            throw new ServiceError("WALLETCARD_NOT_FOUND_UNLINK", "La tarjeta no está en la billetera");
        }
        return obj("statusHeader.statusCode", "200");
    }

    private static java.util.Set<String> sentCards(JsonObject body) {
        java.util.Set<String> numbers = new java.util.LinkedHashSet<>();
        for (JsonElement e : ServiceTable.list(body, "cardDbs")) {
            numbers.add(str(e.getAsJsonObject(), "cardDb.customerOperationPermission.customerOperation.operationId", ""));
        }
        for (JsonElement e : ServiceTable.list(body, "creditCards")) {
            numbers.add(str(e.getAsJsonObject(), "creditCard.customerOperationPermission.customerOperation.operationId", ""));
        }
        return numbers;
    }

    private static boolean inWallet(Customer c, String number) {
        return c.list("wallet.cards").contains(new JsonPrimitive(number));
    }

    private static void link(Customer c, String number) {
        JsonArray cards = wallet(c, "cards");
        if (!cards.contains(new JsonPrimitive(number))) {
            cards.add(number);
        }
    }

    private static JsonObject brand(JsonObject card) {
        String mnemonic = str(card, "brand", "VISA");
        return obj("mnemonic", mnemonic, "shortDesc", mnemonic, "longDesc", mnemonic);
    }

    private static String product(JsonObject card) {
        return "CREDIT_CARD".equals(str(card, "subproduct")) ? "Tarjeta de crédito" : "Tarjeta de débito";
    }

    private static JsonObject card(Customer c, String number) throws ServiceError {
        for (JsonElement e : c.list("cards")) {
            if (number.equals(str(e.getAsJsonObject(), "number"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ServiceError("card_not_found", "La tarjeta no existe");
    }

    private static JsonObject accountByCbu(Customer c, String cbu) throws ServiceError {
        for (JsonElement e : c.list("accounts")) {
            if (cbu.equals(str(e.getAsJsonObject(), "cbu", ""))) {
                return e.getAsJsonObject();
            }
        }
        throw new ServiceError("account_not_found", "La cuenta no existe");
    }

    /** The list under the customer's wallet block, made when missing. */
    private static JsonArray wallet(Customer c, String key) {
        JsonObject wallet = c.seed.getAsJsonObject("wallet");
        if (!wallet.has(key)) {
            wallet.add(key, new JsonArray());
        }
        return wallet.getAsJsonArray(key);
    }

    private static Customer enrolled(Call call) throws ServiceError {
        Customer c = call.customer();
        if (!c.flag("wallet.enrolled")) {
            throw new ServiceError("user_not_found", "El usuario no está adherido a la billetera");
        }
        return c;
    }
}
