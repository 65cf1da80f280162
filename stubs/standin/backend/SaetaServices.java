/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the SAETA virtual transit card (section M):
 * verifyVirtualCardSaetaBelongsCustomer tells whether the customer holds a virtual card (the
 * seed's "saeta") and whether it is tied to the device asking; processVirtualCardSaetaUpdateQRToCustomer
 * issues a new fare QR for that card, valid "qrValidityMinutes" from now, with its balance;
 * processVirtualCardSaetaInsertAndAssociateToCustomer ties the customer's card (a new one when the
 * customer has none) to the device asking, and issues its first QR.
 * Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.object;
import static standin.backend.ServiceTable.str;

import com.google.gson.JsonObject;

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
