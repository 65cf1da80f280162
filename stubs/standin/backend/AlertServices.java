/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the alert settings of the products (jobs N1-N4):
 * massiveSelectNotificationFromUser (a product's active alert, or the alert it may get),
 * massiveSelectCondition (the conditions an alert may have), massiveSelectMeansShipping and
 * insertMeansShipping (the customer's delivery e-mails), insertNotificationToUser (a new alert),
 * modifyNotificationFromUser (an alert changed) and deleteNotificationFromUser (an alert removed);
 * massiveSelectAdditionalCardByCustomer (the cards held under the customer's identification, for the card alerts);
 * massiveSelectNotificationCardFromUser (a card's alerts, with the e-mail they go to);
 * processNotificationAlertsFromUser (a card's alerts inserted, modified or revoked, each by its process type).
 *
 * A customer's alerts live in the seed's "productAlerts" list, one per product
 * ({"customerOperationId": "CO...", "notification": {...}}), the delivery e-mails in its
 * "meansShippings" list; the alert a product may get and the conditions are the top-level
 * "alertTemplates" (one alert a product kind, or a list: a card may get several, one of each id) and
 * "alertConditions" of data.json. Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Alert settings services, registered into a {@link ServiceTable}. */
public final class AlertServices {

    private AlertServices() {
    }

    public static void register(ServiceTable table) {
        table.register("massiveSelectNotificationFromUser", true, AlertServices::notifications);
        table.register("massiveSelectCondition", true, AlertServices::conditions);
        table.register("massiveSelectMeansShipping", true, AlertServices::meansShippings);
        table.register("insertMeansShipping", true, AlertServices::insertMeansShipping);
        table.register("insertNotificationToUser", true, AlertServices::insert);
        table.register("modifyNotificationFromUser", true, AlertServices::modify);
        table.register("deleteNotificationFromUser", true, AlertServices::delete);
        table.register("massiveSelectAdditionalCardByCustomer", true, AlertServices::cardsByCustomer);
        table.register("massiveSelectNotificationCardFromUser", true, AlertServices::cardNotifications);
        table.register("processNotificationAlertsFromUser", true, AlertServices::process);
    }

    /**
     * The additional cards of the customer the body identifies (the session's customer): the cards issued on the
     * customer's accounts to other holders (the seed's "additionalCards", each under its holder's name), as the
     * card alerts list them: the credit cards under "creditCards", the debit cards under "cardDbs".
     */
    static JsonObject cardsByCustomer(Call call) throws ServiceError {
        Customer c = call.customer();
        String number = str(call.body, "customer.identificationNumber", "");
        if (!number.equals(c.get("identificationNumber"))
                || !str(call.body, "customer.identificationType.mnemonic", "").equals(c.get("identificationType.mnemonic"))) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No hay tarjetas para el documento " + number);
        }
        JsonObject reply = obj("creditCards", PositionServices.products(call.state, c, "additionalCards", "CREDIT_CARD", "creditCard", false),
                "cardDbs", PositionServices.products(call.state, c, "additionalCards", "DEBIT_CARD", "cardDb", false));
        for (String wrapper : new String[] {"creditCard", "cardDb"}) {
            String name = wrapper + ".customerOperationPermission.customerOperation.name";
            for (JsonElement e : reply.getAsJsonArray(wrapper + "s")) {
                for (JsonElement card : c.list("additionalCards")) {
                    if (str(e.getAsJsonObject(), wrapper + ".customerOperationPermission.customerOperation.operationId")
                            .equals(str(card.getAsJsonObject(), "number"))) {
                        ServiceTable.put(e.getAsJsonObject(), name, str(card.getAsJsonObject(), "holder"));
                    }
                }
            }
        }
        return reply;
    }

    /** The customer's alert of the product (the live object), or null. */
    public static JsonObject alertOf(Customer c, String customerOperationId) {
        for (JsonElement e : list(c, "productAlerts")) {
            if (customerOperationId.equals(str(e.getAsJsonObject(), "customerOperationId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer's alert of the product with that notification id (the live entry), or null. */
    static JsonObject alertOf(Customer c, String customerOperationId, String notificationId) {
        for (JsonElement e : list(c, "productAlerts")) {
            if (customerOperationId.equals(str(e.getAsJsonObject(), "customerOperationId"))
                    && notificationId.equals(str(e.getAsJsonObject(), "notification.notificationId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The list of the seed (created empty when the seed has none). */
    private static JsonArray list(Customer c, String name) {
        JsonElement e = c.seed.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            c.seed.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The first value of the member with that name anywhere in the body, or "". */
    static String find(JsonElement e, String name) {
        if (e == null || !e.isJsonObject()) {
            return "";
        }
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            if (m.getKey().equals(name) && m.getValue().isJsonPrimitive()) {
                return m.getValue().getAsString();
            }
            String inner = find(m.getValue(), name);
            if (!inner.isEmpty()) {
                return inner;
            }
        }
        return "";
    }

    /** The product the body names, checked against the customer's products; its kind (accounts, cards, additionalCards, loans, fixedTerms). */
    private static String productKind(Call call, String customerOperationId) throws ServiceError {
        String number = customerOperationId.startsWith("CO") ? customerOperationId.substring(2) : customerOperationId;
        for (String kind : new String[] {"accounts", "cards", "additionalCards", "loans", "fixedTerms"}) {
            for (JsonElement p : call.customer().list(kind)) {
                if (number.equals(str(p.getAsJsonObject(), "number"))) {
                    return kind;
                }
            }
        }
        throw new ServiceError("CUSTOMER_OPERATION_NOT_FOUND", "No existe el producto " + customerOperationId);
    }

    private static String operation(Call call) throws ServiceError {
        String id = find(call.body, "customerOperationId");
        if (id.isEmpty()) {
            throw new ServiceError("CUSTOMER_OPERATION_REQUIRED", "Falta el producto");
        }
        return id;
    }

    /** The product's active alerts (associatedNotifications) and the alerts of its kind it hasn't got (availableNotifications). */
    static JsonObject notifications(Call call) throws ServiceError {
        Customer c = call.customer();
        String id = operation(call);
        String kind = productKind(call, id);
        JsonArray associated = new JsonArray();
        JsonArray available = new JsonArray();
        JsonElement templates = ServiceTable.object(call.state.data, "alertTemplates").get(kind);
        if (templates != null && templates.isJsonObject()) {
            JsonArray one = new JsonArray();
            one.add(templates);
            templates = one;
        }
        synchronized (c) {
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (JsonElement e : list(c, "productAlerts")) {
                if (id.equals(str(e.getAsJsonObject(), "customerOperationId"))) {
                    JsonObject notification = e.getAsJsonObject().getAsJsonObject("notification").deepCopy();
                    notification.add("customerOperation", customerOperation(c, id));
                    associated.add(wrap("notification", notification));
                    ids.add(str(notification, "notificationId"));
                }
            }
            for (JsonElement e : templates == null ? new JsonArray() : templates.getAsJsonArray()) {
                // An alert the product has already isn't offered again.
                if (ids.contains(str(e.getAsJsonObject(), "notificationId"))) {
                    continue;
                }
                JsonObject template = e.getAsJsonObject().deepCopy();
                template.add("customerOperation", customerOperation(c, id));
                available.add(wrap("notification", template));
            }
        }
        return obj("associatedNotifications", associated, "availableNotifications", available);
    }

    /**
     * A card's alerts, as notifications answers them, with the delivery e-mail (meansShipping) the card's alerts were
     * saved with, or the customer's default one while the card has none.
     */
    static JsonObject cardNotifications(Call call) throws ServiceError {
        JsonObject reply = notifications(call);
        Customer c = call.customer();
        String saved = "";
        for (JsonElement e : reply.getAsJsonArray("associatedNotifications")) {
            saved = str(e.getAsJsonObject(), "notification.meansShipping.value", "");
            if (!saved.isEmpty()) {
                break;
            }
        }
        synchronized (c) {
            for (JsonElement e : list(c, "meansShippings")) {
                JsonObject means = e.getAsJsonObject();
                boolean chosen = saved.isEmpty() ? "S".equals(str(means, "meansShippingDefault")) : saved.equalsIgnoreCase(str(means, "value", ""));
                if (!reply.has("meansShipping") || chosen) {
                    reply.add("meansShipping", e.deepCopy());
                }
            }
        }
        return reply;
    }

    /** The product as an alert names it: its id and number, with every nested block present. */
    private static JsonObject customerOperation(Customer c, String id) {
        JsonObject co = obj("customerOperationId", id, "operationId", id.startsWith("CO") ? id.substring(2) : id,
                "customerOperationRelated.subproduct", new JsonObject(), "customer", SelfManagementServices.customerBlock(c));
        for (String block : new String[] {"subproduct", "brand", "currency", "type"}) {
            co.add(block, new JsonObject());
        }
        return co;
    }

    /** The conditions an alert may have (more than, less than an amount). */
    static JsonObject conditions(Call call) {
        JsonArray conditions = new JsonArray();
        for (JsonElement e : ServiceTable.list(call.state.data, "alertConditions")) {
            conditions.add(wrap("condition", e.deepCopy()));
        }
        return obj("conditions", conditions);
    }

    /** The customer's delivery e-mails. */
    static JsonObject meansShippings(Call call) {
        Customer c = call.customer();
        JsonArray out = new JsonArray();
        synchronized (c) {
            for (JsonElement e : list(c, "meansShippings")) {
                out.add(wrap("meansShipping", e.deepCopy()));
            }
        }
        return obj("meansShippings", out);
    }

    /** Adds a delivery e-mail (a repeated one is kept once). */
    static JsonObject insertMeansShipping(Call call) throws ServiceError {
        Customer c = call.customer();
        String value = str(call.body, "meansShipping.value", find(call.body, "value")).trim();
        if (value.isEmpty() || !value.contains("@")) {
            throw new ServiceError("MEANS_SHIPPING_NOT_VALID", "El correo electrónico no es válido");
        }
        synchronized (c) {
            JsonArray means = list(c, "meansShippings");
            for (JsonElement e : means) {
                if (value.equalsIgnoreCase(str(e.getAsJsonObject(), "value"))) {
                    return obj("meansShipping", e.deepCopy());
                }
            }
            JsonObject added = obj("meansShippingId", "MS-" + (means.size() + 1), "value", value,
                    "shippingTypeId", "EMAIL", "shippingTypeDecr", "Correo electrónico",
                    "meansShippingDefault", "N", "createDate", call.state.serviceDate(call.state.now()),
                    "updatedDate", call.state.serviceDate(call.state.now()));
            means.add(added);
            return obj("meansShipping", added.deepCopy());
        }
    }

    /** The alert as stored: what the app sent, with a delivery address the customer has. */
    private static JsonObject stored(Call call, Customer c, String id) throws ServiceError {
        JsonObject sent = ServiceTable.object(call.body, "notification");
        String email = str(sent, "meansShipping.value", "");
        String meansId = str(sent, "meansShipping.meansShippingId", "");
        JsonObject means = null;
        for (JsonElement e : list(c, "meansShippings")) {
            JsonObject m = e.getAsJsonObject();
            if ((!meansId.isEmpty() && meansId.equals(str(m, "meansShippingId"))) || (!email.isEmpty() && email.equalsIgnoreCase(str(m, "value")))) {
                means = m;
            }
        }
        if (means == null) {
            throw new ServiceError("MEANS_SHIPPING_NOT_FOUND", "Falta el medio de envío de la alerta");
        }
        sent.add("meansShipping", means.deepCopy());
        sent.add("customerOperation", obj("customerOperationId", id));
        sent.remove("systemUser");
        sent.remove("alertProcessType");
        return sent;
    }

    /** A new alert of the product; a product with an alert gets NOTIFICATION_ALREADY_EXISTS. */
    static JsonObject insert(Call call) throws ServiceError {
        Customer c = call.customer();
        String id = operation(call);
        productKind(call, id);
        synchronized (c) {
            if (alertOf(c, id) != null) {
                throw new ServiceError("NOTIFICATION_ALREADY_EXISTS", "El producto ya tiene una alerta");
            }
            JsonObject notification = stored(call, c, id);
            list(c, "productAlerts").add(obj("customerOperationId", id, "notification", notification));
            return obj("notification", notification.deepCopy(), "nonProcessedNotifications", new JsonArray());
        }
    }

    /** Changes the product's alert (condition, amount, delivery address). */
    static JsonObject modify(Call call) throws ServiceError {
        Customer c = call.customer();
        String id = operation(call);
        synchronized (c) {
            JsonObject alert = alertOf(c, id);
            if (alert == null) {
                throw new ServiceError("NOTIFICATION_NOT_FOUND", "El producto no tiene una alerta");
            }
            JsonObject notification = stored(call, c, id);
            alert.add("notification", notification);
            return obj("notification", notification.deepCopy(), "nonProcessedNotifications", new JsonArray());
        }
    }

    /** Removes the product's alert. */
    static JsonObject delete(Call call) throws ServiceError {
        Customer c = call.customer();
        String id = operation(call);
        synchronized (c) {
            Iterator<JsonElement> it = list(c, "productAlerts").iterator();
            while (it.hasNext()) {
                if (id.equals(str(it.next().getAsJsonObject(), "customerOperationId"))) {
                    it.remove();
                    return obj("customerOperation.customerOperationId", id);
                }
            }
        }
        throw new ServiceError("NOTIFICATION_NOT_FOUND", "El producto no tiene una alerta");
    }

    /**
     * A card's alerts as the app sends them (notifications[].notification, each with its product and its
     * alertProcessType: INSERT_ALERT, MODIFY_ALERT or REVOKE_ALERT) and the delivery e-mail (meansShipping, one
     * of the customer's): each kept, changed or removed; one that can't be is answered in nonProcessedNotifications
     * with its errorDescription.
     */
    static JsonObject process(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonArray processed = new JsonArray();
        JsonArray nonProcessed = new JsonArray();
        String email = find(ServiceTable.object(call.body, "meansShipping"), "value");
        synchronized (c) {
            for (JsonElement e : ServiceTable.list(call.body, "notifications")) {
                JsonObject sent = ServiceTable.object(e.getAsJsonObject(), "notification");
                String id = str(sent, "customerOperation.customerOperationId", "");
                productKind(call, id);
                String notificationId = str(sent, "notificationId", "");
                String type = str(sent, "alertProcessType.mnemonic", "");
                JsonObject kept = alertOf(c, id, notificationId);
                String error = null;
                String address = email.isEmpty() ? str(sent, "meansShipping.value", "") : email;
                JsonObject means = null;
                for (JsonElement m : list(c, "meansShippings")) {
                    if (address.equalsIgnoreCase(str(m.getAsJsonObject(), "value", ""))) {
                        means = m.getAsJsonObject();
                    }
                }
                if (!type.equals("INSERT_ALERT") && !type.equals("MODIFY_ALERT") && !type.equals("REVOKE_ALERT")) {
                    error = "Operación de alerta desconocida: " + type;
                } else if (type.equals("INSERT_ALERT") == (kept != null)) {
                    error = kept != null ? "El producto ya tiene esta alerta" : "El producto no tiene esta alerta";
                } else if (type.equals("REVOKE_ALERT")) {
                    list(c, "productAlerts").remove(kept);
                } else if (means == null) {
                    error = "Falta el medio de envío de la alerta";
                } else {
                    sent.add("meansShipping", means.deepCopy());
                    sent.add("customerOperation", obj("customerOperationId", id));
                    sent.remove("systemUser");
                    sent.remove("alertProcessType");
                    if (kept != null) {
                        kept.add("notification", sent);
                    } else {
                        list(c, "productAlerts").add(obj("customerOperationId", id, "notification", sent));
                    }
                }
                if (error != null) {
                    nonProcessed.add(wrap("notification", obj("notificationId", notificationId, "errorDescription", error)));
                } else {
                    processed.add(wrap("notification", sent.deepCopy()));
                }
            }
        }
        return obj("notifications", processed, "nonProcessedNotifications", nonProcessed);
    }
}
