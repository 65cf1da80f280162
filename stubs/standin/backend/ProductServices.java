/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the product services of the card, account and
 * alias screens (jobs D9, F4): modifyCustomerOperation (a product's personal alias),
 * singleSelectCreditCardPauseState and processCreditCardPauseState (pause or resume a card).
 * Each reply is worked out from the request and the session customer's seed products; the changes
 * stay in the running server's state.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Product services of the detail screens, registered into a {@link ServiceTable}. */
public final class ProductServices {

    private static final String ENABLED = "ENABLED";
    private static final String DISABLED = "DISABLED";

    private ProductServices() {
    }

    public static void register(ServiceTable table) {
        table.register("modifyCustomerOperation", true, ProductServices::modifyCustomerOperation);
        table.register("singleSelectCreditCardPauseState", true, ProductServices::cardPauseState);
        table.register("processCreditCardPauseState", true, ProductServices::processCardPauseState);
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
                        ? "La tarjeta ya esta pausada" : "La tarjeta no esta pausada");
            }
            card.addProperty("enabled", ENABLED.equals(wanted));
        }
        return obj("mnemonic", wanted,
                "creditCard.creditCardPauseState.mnemonic", wanted,
                "serverTime", call.state.serverTime());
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
        for (JsonElement e : c.list(list)) {
            if (e.isJsonObject() && number.equals(str(e.getAsJsonObject(), "number"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
