/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the product services of the card, account and
 * alias screens (jobs D9, F4): modifyCustomerOperation (a product's personal alias),
 * singleSelectCreditCardPauseState and processCreditCardPauseState (pause or resume a card); the
 * notifications inbox (D11): processAcknowledge (mark an alert read or deleted); the card settings
 * (C7/C8): massiveSelectCustomerOperationHeader (the debit cards to choose) and
 * modifyCardDbPinBanelco (clean a debit card's PIN); the rewards points (O2): singleSelectTotalPoints, its partners' sign-on processTokenToDespegar and processTokenToMacroPremia; the health portal's sign-on (O3): processTokenToSaludTraditum.
 * Each reply is worked out from the request and the session customer's seed products; the changes
 * stay in the running server's state.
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

/** Product services of the detail screens, registered into a {@link ServiceTable}. */
public final class ProductServices {

    private static final String ENABLED = "ENABLED";
    private static final String DISABLED = "DISABLED";
    private static final String READ = "LEIDA";
    private static final String DELETED = "ELIMINADA";

    private ProductServices() {
    }

    public static void register(ServiceTable table) {
        table.register("modifyCustomerOperation", true, ProductServices::modifyCustomerOperation);
        table.register("singleSelectCreditCardPauseState", true, ProductServices::cardPauseState);
        table.register("processCreditCardPauseState", true, ProductServices::processCardPauseState);
        table.register("processAcknowledge", true, ProductServices::processAcknowledge);
        table.register("massiveSelectCustomerOperationHeader", true, ProductServices::customerOperationHeader);
        table.register("modifyCardDbPinBanelco", true, ProductServices::modifyCardDbPin);
        table.register("singleSelectTotalPoints", true, ProductServices::totalPoints);
        table.register("processTokenToSaludTraditum", true, ProductServices::healthPortalToken);
        table.register("processTokenToDespegar", true, call -> rewardsPartnerToken(call, "DSPHAB", "settings.rewardsTravelUrl"));
        table.register("processTokenToMacroPremia", true, call -> rewardsPartnerToken(call, "PYPHAB", "settings.rewardsCatalogUrl"));
    }

    /**
     * Gives a product its personal alias. The product is named by customerOperationId ("CO" and
     * its number, as the position lists send it); an empty alias clears it.
     */
    static JsonObject modifyCustomerOperation(Call call) throws ServiceError {
        Customer c = call.customer();
        String id = str(call.body, "customerOperation.customerOperationId", "");
        String alias = str(call.body, "customerOperation.shortDesc", "").trim();
        if (alias.length() > 30) {
            throw new ServiceError("ALIAS_TOO_LONG", "El alias no puede superar los 30 caracteres");
        }
        String number = id.startsWith("CO") ? id.substring(2) : id;
        JsonObject product = null;
        for (String list : new String[] {"accounts", "cards", "loans", "fixedTerms", "mutualFunds"}) {
            product = find(c, list, number);
            if (product != null) {
                break;
            }
        }
        if (product == null) {
            throw new ServiceError("CUSTOMER_OPERATION_NOT_FOUND", "No existe el producto " + id);
        }
        synchronized (c) {
            if (alias.isEmpty()) {
                product.remove("alias");
            } else {
                product.addProperty("alias", alias);
            }
        }
        return obj("customerOperation.customerOperationId", id,
                "customerOperation.operationId", number,
                "customerOperation.shortDesc", alias);
    }

    /** Whether the card named in the body is paused (DISABLED) or in use (ENABLED). */
    static JsonObject cardPauseState(Call call) throws ServiceError {
        JsonObject card = card(call);
        return obj("creditCard.creditCardPauseState.mnemonic", state(card),
                "creditCard.customerOperationPermission.customerOperation.operationId", str(card, "number"));
    }

    /** Pauses (DISABLED) or resumes (ENABLED) the card named in the body. */
    static JsonObject processCardPauseState(Call call) throws ServiceError {
        JsonObject card = card(call);
        String wanted = str(call.body, "creditCard.creditCardPauseState.mnemonic", "");
        if (!ENABLED.equals(wanted) && !DISABLED.equals(wanted)) {
            throw new ServiceError("PAUSE_STATE_NOT_VALID", "Estado de pausa desconocido: " + wanted);
        }
        Customer c = call.customer();
        synchronized (c) {
            if (wanted.equals(state(card))) {
                throw new ServiceError("PAUSE_STATE_UNCHANGED", DISABLED.equals(wanted)
                        ? "La tarjeta ya está pausada" : "La tarjeta no está pausada");
            }
            card.addProperty("enabled", ENABLED.equals(wanted));
        }
        return obj("mnemonic", wanted,
                "creditCard.creditCardPauseState.mnemonic", wanted,
                "serverTime", call.state.serverTime());
    }

    /**
     * Marks alerts of the inbox read (LEIDA) or deleted (ELIMINADA), one per acknowledge of the
     * body; the next massiveSelectAlertByFilter shows the new states.
     */
    static JsonObject processAcknowledge(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonArray acknowledges = ServiceTable.list(call.body, "acknowledges");
        if (acknowledges.size() == 0) {
            throw new ServiceError("ACKNOWLEDGE_REQUIRED", "Falta la notificación a confirmar");
        }
        JsonArray done = new JsonArray();
        synchronized (c) {
            for (JsonElement e : acknowledges) {
                JsonObject ack = e.getAsJsonObject();
                String action = str(ack, "acknowledge.action.mnemonic", "");
                String alertId = str(ack, "acknowledge.notification.alertId", "");
                if (!READ.equals(action) && !DELETED.equals(action)) {
                    throw new ServiceError("ACKNOWLEDGE_ACTION_NOT_VALID", "Acción desconocida: " + action);
                }
                JsonObject alert = findBy(c, "alerts", "id", alertId);
                if (alert == null || DELETED.equals(str(alert, "status"))) {
                    throw new ServiceError("ALERT_NOT_FOUND", "No existe la notificación " + alertId);
                }
                // A deleted alert stays deleted; reading it again changes nothing.
                if (DELETED.equals(action) || !READ.equals(str(alert, "status"))) {
                    alert.addProperty("status", action);
                }
                done.add(obj("acknowledge.notification.alertId", alertId,
                        "acknowledge.notification.notificationStatus.mnemonic", str(alert, "status")));
            }
        }
        return obj("acknowledges", done, "serverTime", call.state.serverTime());
    }

    /**
     * The session customer's products of the product mnemonics in the body (e.g. DEBIT_CARD), as
     * customerOperationPermissions: the cards the card settings (clean PIN) offer.
     */
    static JsonObject customerOperationHeader(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.userId", c.userId(), "SYSTEM_USER_NOT_VALID");
        JsonArray wanted = ServiceTable.list(call.body, "products");
        if (wanted.size() == 0) {
            throw new ServiceError("PRODUCT_REQUIRED", "Falta el producto");
        }
        JsonArray permissions = new JsonArray();
        for (JsonElement w : wanted) {
            String mnemonic = str(w.getAsJsonObject(), "product.mnemonic", "");
            for (String list : new String[] {"accounts", "cards", "loans"}) {
                for (JsonElement e : c.list(list)) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject sub = ServiceTable.object(call.state.data, "subproducts." + str(p, "subproduct"));
                    if (!mnemonic.equals(str(sub, "product"))) {
                        continue;
                    }
                    String number = str(p, "number");
                    permissions.add(wrap("customerOperationPermission", obj(
                            "customerOperation.operationId", number,
                            "customerOperation.customerOperationId", "CO" + number,
                            "customerOperation.shortDesc", str(p, "alias", str(sub, "shortDesc")),
                            "customerOperation.entityNumber", c.get("entityBV"),
                            "customerOperation.brand", ServiceTable.object(call.state.data, "brands." + str(p, "brand")),
                            "customerOperation.subproduct.mnemonic", str(p, "subproduct"),
                            "customerOperation.subproduct.shortDesc", str(sub, "shortDesc"),
                            "customerOperation.subproduct.product.mnemonic", str(sub, "product"),
                            "customerOperation.subproduct.product.productFamily.mnemonic", str(sub, "family"),
                            // The card lists' model (CustomerOperation) reads the owners, currency and holder as objects.
                            "customerOperation.ownershipCuits", PaymentServices.owner(c.get("identificationNumber")),
                            "customerOperation.currency", ServiceTable.object(call.state.data, "currencies." + str(p, "currency")),
                            // The mandates' permission model reads these blocks too, empty or not.
                            "customerOperation.customerOperationRelated.subproduct", new JsonObject(),
                            "customerOperation.type", new JsonObject(),
                            "customerOperation.customer", obj("identificationNumber", c.get("identificationNumber"),
                                    "name", c.get("firstName") + " " + c.get("lastName"), "address", new JsonObject()))));
                }
            }
        }
        if (permissions.size() == 0) {
            throw new ServiceError("CUSTOMER_OPERATION_NOT_FOUND", "No hay productos para operar");
        }
        return obj("customerOperationPermissions", permissions);
    }

    /**
     * Cleans the PIN of one of the session customer's debit cards (the card then asks for a new
     * PIN at its next ATM use). Needs the security header of the request, signed with the customer's
     * current soft token; a paused card is refused.
     */
    static JsonObject modifyCardDbPin(Call call) throws ServiceError {
        Customer c = call.customer();
        if (call.security == null || call.security.entrySet().isEmpty()) {
            throw new ServiceError("SECURITY_HEADER_REQUIRED", "Falta la validación de seguridad");
        }
        SoftTokenServices.checkSigned(call, c);
        String number = str(call.body, "cardDb.customerOperationPermission.customerOperation.operationId", "");
        JsonObject card = find(c, "cards", number);
        JsonObject sub = card == null ? null
                : ServiceTable.object(call.state.data, "subproducts." + str(card, "subproduct"));
        if (sub == null || !"DEBIT_CARD".equals(str(sub, "family"))) {
            throw new ServiceError("DEBIT_CARD_NOT_FOUND", "No existe la tarjeta de débito " + number);
        }
        synchronized (c) {
            if (DISABLED.equals(state(card))) {
                throw new ServiceError("DEBIT_CARD_DISABLED", "La tarjeta está pausada");
            }
            card.addProperty("pinCleaned", call.state.serverTime());
        }
        return obj("cardDb.customerOperationPermission.customerOperation.operationId", number,
                "serverTime", call.state.serverTime());
    }

    /**
     * Rewards points of the session customer (seed "rewardsPoints"). A customer without the
     * rewards program gets CUSTOMER_NOT_EXISTS, which the app shows as "not subscribed".
     */
    static JsonObject totalPoints(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.userId", c.userId(), "SYSTEM_USER_NOT_VALID");
        String points = c.get("rewardsPoints");
        if (points.isEmpty()) {
            throw new ServiceError("CUSTOMER_NOT_EXISTS", "El cliente no está adherido al programa de puntos");
        }
        return obj("totalPoints.availablePoints", points, "totalPoints.pointsToExpire", str(c.seed, "rewardsPointsToExpire"),
                "totalPoints.expirationDate", str(c.seed, "rewardsExpiration"),
                "systemUser.userId", c.userId());
    }

    /**
     * A one-time sign-on address of a rewards partner (O2): its base (data.json settings) and a new token, for a
     * customer in the points program while the partner's switch (stringEntries BVI) is on.
     */
    static JsonObject rewardsPartnerToken(Call call, String partnerSwitch, String partnerUrl) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.userId", c.userId(), "SYSTEM_USER_NOT_VALID");
        if (c.get("rewardsPoints").isEmpty()) {
            throw new ServiceError("CUSTOMER_NOT_EXISTS", "El cliente no está adherido al programa de puntos");
        }
        if (!"S".equals(str(call.state.data, "stringEntries.BVI." + partnerSwitch, "N"))) {
            throw new ServiceError("PARTNER_NOT_ENABLED", "El canje con este comercio no está habilitado");
        }
        return obj("token.value", str(call.state.data, partnerUrl, "") + "?token=" + call.state.newToken());
    }

    /** A one-time sign-on address of the health-payments portal (O3): its base (data.json settings) and a new token. */
    static JsonObject healthPortalToken(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("systemUser.userId", c.userId(), "SYSTEM_USER_NOT_VALID");
        String token = call.state.newToken();
        call.state.healthPortalTokens.put(token, c);
        return obj("token.value", str(call.state.data, "settings.healthPortalUrl", "") + "?token=" + token);
    }

    /**
     * The health-payments portal's entry page (O3), as the browser requests it (GET ...?token=): for a token issued by
     * processTokenToSaludTraditum and not used yet, the page greeting its customer; else null (the portal refuses).
     */
    static String healthPortalPage(BankState state, String token) {
        Customer c = token == null ? null : state.healthPortalTokens.remove(token);
        if (c == null) {
            return null;
        }
        return "<html><head><title>Portal de pagos de salud</title></head><body><h1>Portal de pagos de salud</h1><p>Hola, "
                + c.get("firstName") + ". Elegí la prestación que querés pagar.</p></body></html>";
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The session customer's card named in the body, after checking the holder's document. */
    private static JsonObject card(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("customer.identificationNumber", c.get("identificationNumber"), "CUSTOMER_NOT_VALID");
        String number = str(call.body, "creditCard.customerOperationPermission.customerOperation.operationId", "");
        JsonObject card = find(c, "cards", number);
        if (card == null) {
            throw new ServiceError("CREDIT_CARD_NOT_FOUND", "No existe la tarjeta " + number);
        }
        return card;
    }

    private static String state(JsonObject card) {
        return "false".equals(str(card, "enabled")) ? DISABLED : ENABLED;
    }

    /** The seed product (the live object, not a copy) of the given list with that number. */
    private static JsonObject find(Customer c, String list, String number) {
        return findBy(c, list, "number", number);
    }

    /** The seed entry (the live object) of the given list whose field has that value. */
    private static JsonObject findBy(Customer c, String list, String field, String value) {
        for (JsonElement e : c.list(list)) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
