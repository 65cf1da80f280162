/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the SAETA virtual transit card (section M):
 * verifyVirtualCardSaetaBelongsCustomer tells whether the customer holds a virtual card (the
 * seed's "saeta") and whether it is tied to the device asking; processVirtualCardSaetaUpdateQRToCustomer
 * issues a new fare QR for that card, valid "qrValidityMinutes" from now, with its balance;
 * processVirtualCardSaetaInsertAndAssociateToCustomer ties the customer's card (a new one when the
 * customer has none) to the device asking, and issues its first QR.
 * The card book (massiveSelectVirtualCardBookSaeta) lists the customer's own card and the cards
 * saved in "saetaBook"; processVirtualCardSaetaRecharge debits the account it names (massiveSelectAccountSaeta
 * lists those that may pay) and credits the card (the own card's "balance", another one's in the
 * top-level "saetaCards"), saving it in the book when asked; modifyVirtualCardBookSaeta renames a
 * saved card and deleteVirtualCardBookSaeta removes it.
 * Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.object;
import static standin.backend.ServiceTable.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.ZonedDateTime;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** SAETA services, registered into a {@link ServiceTable}. */
public final class SaetaServices {

    private SaetaServices() {
    }

    public static void register(ServiceTable table) {
        table.register("verifyVirtualCardSaetaBelongsCustomer", true, SaetaServices::verifyCard);
        table.register("processVirtualCardSaetaUpdateQRToCustomer", true, SaetaServices::updateQr);
        table.register("processVirtualCardSaetaInsertAndAssociateToCustomer", true, SaetaServices::associate);
        table.register("massiveSelectVirtualCardBookSaeta", true, SaetaServices::book);
        table.register("massiveSelectAccountSaeta", true, SaetaServices::accounts);
        table.register("processVirtualCardSaetaRecharge", true, SaetaServices::recharge);
        table.register("modifyVirtualCardBookSaeta", true, SaetaServices::renameBookEntry);
        table.register("deleteVirtualCardBookSaeta", true, SaetaServices::deleteBookEntry);
    }

    /** The customer's own card (when held) first, then the cards saved in the book. */
    static JsonObject book(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.userId", c.userId(), "CUSTOMER_NOT_VALID");
        JsonArray out = new JsonArray();
        JsonObject own = object(c.seed, "saeta");
        if (own.size() > 0) {
            out.add(obj("virtualCardBookId", "OWN", "alias", str(own, "alias", "Mi tarjeta SAETA"),
                    "institution.sIntitutionId", c.get("institution.id"),
                    "virtualCard.cardNumber", str(own, "cardNumber"), "virtualCard.ownCard", "true"));
        }
        for (JsonElement e : c.list("saetaBook")) {
            JsonObject entry = e.getAsJsonObject();
            out.add(obj("virtualCardBookId", str(entry, "virtualCardBookId"), "alias", str(entry, "alias"),
                    "institution.sIntitutionId", c.get("institution.id"),
                    "virtualCard.cardNumber", str(entry, "cardNumber"), "virtualCard.ownCard", "false"));
        }
        return obj("virtualCardBooks", out);
    }

    /** The customer's peso accounts, each with what it can pay (balance plus overdraft). */
    static JsonObject accounts(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.userId", c.userId(), "CUSTOMER_NOT_VALID");
        JsonArray out = new JsonArray();
        for (JsonElement e : c.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            if ("ARS".equals(str(p, "currency", "ARS"))) {
                JsonObject account = TransferServices.account(call.state, c, p);
                account.addProperty("overdraftAmount", TransferServices.money(new BigDecimal(str(p, "balance", "0"))
                        .add(new BigDecimal(str(p, "overdraft", "0")))));
                out.add(account);
            }
        }
        return obj("accounts", out);
    }

    /**
     * Debits the named account and credits the card; a card the transit system doesn't know is
     * refused. The card is saved in the book when the app asks for it.
     */
    static JsonObject recharge(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject from = TransferServices.own(c,
                str(call.body, "account.customerOperationPermission.customerOperation.operationId", ""));
        if (from == null) {
            throw new ServiceError("ACCOUNT_NOT_VALID", "La cuenta a debitar no corresponde al cliente");
        }
        BigDecimal amount = TransferServices.amount(call.body, "virtualCard.amountRecharge");
        String cardNumber = str(call.body, "virtualCard.cardNumber", "");
        JsonObject own = c.seed.has("saeta") ? c.seed.getAsJsonObject("saeta") : new JsonObject();
        boolean isOwn = own.size() > 0 && cardNumber.equals(str(own, "cardNumber"));
        JsonObject cards = call.state.data.getAsJsonObject("saetaCards");
        JsonObject card = isOwn ? own : cards != null && cards.has(cardNumber) ? cards.getAsJsonObject(cardNumber) : null;
        if (cardNumber.isEmpty() || card == null) {
            throw new ServiceError("VIRTUAL_CARD_NOT_FOUND", "La tarjeta SAETA " + cardNumber + " no existe");
        }
        TransferServices.move(call.state, c, from, card, amount, amount);
        if (!isOwn && "true".equals(str(call.body, "generic.addNewVirtualCardBookSaeta"))) {
            JsonArray book = c.list("saetaBook");
            for (JsonElement e : book) {
                if (cardNumber.equals(str(e.getAsJsonObject(), "cardNumber"))) {
                    throw new ServiceError("VIRTUAL_CARD_BOOK_EXISTS", "La tarjeta ya está en tu agenda");
                }
            }
            book.add(obj("virtualCardBookId", "B" + System.nanoTime() % 1_000_000L,
                    "alias", str(call.body, "virtualCardBook.alias", ""), "cardNumber", cardNumber));
            c.seed.add("saetaBook", book);
        }
        if (isOwn && str(call.body, "virtualCard.device.sDeviceId", "").equals(str(own, "deviceId", ""))) {
            return qrReply(call, own);
        }
        return obj("virtualCard.cardNumber", cardNumber,
                "virtualCard.currentBalance", Double.parseDouble(str(card, "balance")));
    }

    /** A new alias for a card saved in the book. */
    static JsonObject renameBookEntry(Call call) throws ServiceError {
        JsonObject entry = bookEntry(call);
        String alias = str(call.body, "virtualCardBook.alias", "").trim();
        if (alias.isEmpty()) {
            throw new ServiceError("ALIAS_NOT_VALID", "Ingresá un alias");
        }
        entry.addProperty("alias", alias);
        return obj("virtualCardBook.virtualCardBookId", str(entry, "virtualCardBookId"), "virtualCardBook.alias", alias);
    }

    /** Removes a card saved in the book. */
    static JsonObject deleteBookEntry(Call call) throws ServiceError {
        JsonObject entry = bookEntry(call);
        call.customer().list("saetaBook").remove(entry);
        return obj("virtualCardBook.virtualCardBookId", str(entry, "virtualCardBookId"));
    }

    private static JsonObject bookEntry(Call call) throws ServiceError {
        String id = str(call.body, "virtualCardBook.virtualCardBookId", "");
        for (JsonElement e : call.customer().list("saetaBook")) {
            if (id.equals(str(e.getAsJsonObject(), "virtualCardBookId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ServiceError("VIRTUAL_CARD_BOOK_NOT_FOUND", "La tarjeta no está en tu agenda");
    }

    /** The customer's virtual card, if any, and whether the asking device holds it. */
    static JsonObject verifyCard(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.userId", c.userId(), "CUSTOMER_NOT_VALID");
        JsonObject card = object(c.seed, "saeta");
        if (card.size() == 0) {
            return obj("generic.hasVirtualCard", "false",
                    "virtualCard.customer.identificationNumber", c.get("identificationNumber"));
        }
        String device = str(call.body, "virtualCard.device.sDeviceId", "");
        return obj("generic.hasVirtualCard", "true",
                "virtualCard.cardNumber", str(card, "cardNumber"),
                "virtualCard.ownCard", "true",
                "virtualCard.associatedToDevice", Boolean.toString(device.equals(str(card, "deviceId", ""))),
                "virtualCard.customer.identificationNumber", c.get("identificationNumber"));
    }

    /** A new QR for the customer's own card on the device it is tied to. */
    static JsonObject updateQr(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject card = object(c.seed, "saeta");
        String cardNumber = str(call.body, "virtualCard.cardNumber", "");
        if (card.size() == 0 || !cardNumber.equals(str(card, "cardNumber"))) {
            throw new ServiceError("VIRTUAL_CARD_NOT_FOUND", "La tarjeta SAETA no corresponde al cliente");
        }
        if (!str(call.body, "virtualCard.device.sDeviceId", "").equals(str(card, "deviceId", ""))) {
            throw new ServiceError("DEVICE_NOT_ASSOCIATED", "La tarjeta SAETA no está asociada a este dispositivo");
        }
        return qrReply(call, card);
    }

    /**
     * The customer's card, tied to the asking device from now on: the card held (its number must be
     * the one sent), or a new card with no balance when the customer has none.
     */
    static JsonObject associate(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("virtualCard.customer.identificationNumber", c.get("identificationNumber"), "CUSTOMER_NOT_VALID");
        String device = str(call.body, "virtualCard.device.sDeviceId", "");
        if (device.isEmpty()) {
            throw new ServiceError("DEVICE_NOT_VALID", "No se pudo identificar el dispositivo");
        }
        JsonObject card = c.seed.has("saeta") ? c.seed.getAsJsonObject("saeta") : null;
        if (card == null) {
            card = new JsonObject();
            card.addProperty("cardNumber", "60612685" + String.format("%08d", Long.parseLong(c.get("identificationNumber")) % 100_000_000L));
            card.addProperty("balance", "0.00");
            card.addProperty("qrValidityMinutes", "2880");
            c.seed.add("saeta", card);
        } else if (!str(call.body, "virtualCard.cardNumber", "").equals(str(card, "cardNumber"))) {
            throw new ServiceError("VIRTUAL_CARD_NOT_FOUND", "La tarjeta SAETA no corresponde al cliente");
        }
        card.addProperty("deviceId", device);
        return qrReply(call, card);
    }

    /** A new QR of the card, valid "qrValidityMinutes" from now, with its balance. */
    private static JsonObject qrReply(Call call, JsonObject card) {
        String cardNumber = str(card, "cardNumber");
        ZonedDateTime now = call.state.now();
        ZonedDateTime due = now.plusMinutes(Long.parseLong(str(card, "qrValidityMinutes", "1440")));
        String dueDate = call.state.serviceDate(due);
        JsonObject qr = new JsonObject();
        qr.addProperty("qr", "SAETA|" + cardNumber + "|" + dueDate);
        qr.addProperty("currentBalance", Double.parseDouble(str(card, "balance", "0")));
        qr.addProperty("dueDate", dueDate);
        qr.addProperty("rejectionCode", 0);
        qr.addProperty("lastBalanceUpdate", call.state.serviceDate(now));
        qr.addProperty("token", Long.toHexString(due.toInstant().toEpochMilli()));
        qr.addProperty("cardNumber", cardNumber);
        JsonObject reply = new JsonObject();
        reply.add("virtualCard", qr);
        return reply;
    }
}
