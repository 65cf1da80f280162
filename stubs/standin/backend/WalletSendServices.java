/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers sending money to a phone contact (job L3):
 * processVirtualWalletTransferInitiate starts a transfer from one of the payer's accounts (by its hash) to the
 * first peso account of the customer who joined the wallet with the phone number asked (in its international or local form),
 * kept pending under the top-level "walletTransfers" with the target; processAccountTransferByVirtualWallet
 * executes such a transfer (the amount leaves the payer's account and lands in the contact's, and both customers' wallet
 * activity, "wallet.activities", shows it first), and hands every
 * other transfer (a request for money's payment) to WalletServices. verifyCustomerPassword checks the password the
 * customer types before a transfer that asks for it, and, before any login, the password of the customer identified in
 * the user recovery (job B14) (a wrong one counts as a failed attempt, as at the login).
 * Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Wallet services of sending money to a contact, registered into a {@link ServiceTable} after WalletServices. */
public final class WalletSendServices {

    private WalletSendServices() {
    }

    public static void register(ServiceTable table) {
        table.register("processVirtualWalletTransferInitiate", true, WalletSendServices::initiate);
        table.register("processAccountTransferByVirtualWallet", true, WalletSendServices::transfer);
        // Also public: the user recovery (B14) checks the password of the identified customer before any login.
        table.register("verifyCustomerPassword", false, WalletSendServices::verifyPassword);
    }

    /** The password typed ("generic.key") is the session's customer's, or, with no session, the body's identified customer's. */
    static JsonObject verifyPassword(Call call) throws ServiceError {
        Customer c = call.session != null ? call.customer() : SelfManagementServices.byIdentification(call);
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos un cliente con esa identificación");
        }
        String refused = call.state.verifyPassword(c, str(call.body, "generic.key", ""));
        if (refused != null) {
            throw new ServiceError(refused, "La clave ingresada es incorrecta");
        }
        return new JsonObject();
    }

    private static final String TARGET = "virtualWalletTransfer.singularTransaction.targetDataTransaction.";

    /** Starts a transfer to the wallet customer of the phone asked; the transfer waits for its execution. */
    static JsonObject initiate(Call call) throws ServiceError {
        Customer c = call.customer();
        if (!c.flag("wallet.enrolled")) {
            throw new ServiceError("user_not_found", "El usuario no está adherido a la billetera");
        }
        JsonObject target = walletCustomerByPhone(call.state, str(call.body, TARGET + "contactPhone.phoneNumber", ""));
        if (target == null || str(target, "customerId").equals(c.get("customerId"))) {
            throw new ServiceError("CONTACT_NOT_IN_WALLET", "El contacto no tiene la billetera activa");
        }
        String hash = str(call.body, "virtualWalletTransfer.singularTransaction.sourceDataTransaction.customerOperation.bukNumberHash", "");
        JsonObject source = null;
        for (JsonElement e : c.list("accounts")) {
            if (hash.equals(PositionServices.sha256(str(e.getAsJsonObject(), "cbu", "")))) {
                source = e.getAsJsonObject();
            }
        }
        if (source == null) {
            throw new ServiceError("account_not_found", "La cuenta no está asociada a la billetera");
        }
        BigDecimal amount = new BigDecimal(str(call.body, TARGET + "amount", "0"));
        if (amount.signum() <= 0) {
            throw new ServiceError("AMOUNT_NOT_VALID", "El monto debe ser mayor a cero");
        }
        JsonObject account = null;
        for (JsonElement e : ServiceTable.list(target, "accounts")) {
            if (account == null && "ARS".equals(str(e.getAsJsonObject(), "currency", "ARS"))) {
                account = e.getAsJsonObject();
            }
        }
        String mnemonic = str(call.body, TARGET + "reasonSent.mnemonic", "VAR");
        String reason = mnemonic;
        for (JsonElement e : ServiceTable.list(call.state.data, "enums.ReasonSent")) {
            if (mnemonic.equals(str(e.getAsJsonObject(), "mnemonic"))) {
                reason = str(e.getAsJsonObject(), "shortDesc");
            }
        }
        JsonArray transfers = call.state.data.has("walletTransfers") ? call.state.data.getAsJsonArray("walletTransfers") : new JsonArray();
        call.state.data.add("walletTransfers", transfers);
        String id = "T-" + (transfers.size() + 1);
        String text = TransferServices.money(amount);
        transfers.add(obj("id", id, "customerId", c.get("customerId"), "targetCustomerId", str(target, "customerId"),
                "target", str(account, "number"), "source", str(source, "number"), "amount", text, "status", "PENDING"));
        JsonObject targetAccount = wrap("account", PositionServices.account(call.state, new Customer(target, call.state.now().toLocalDate()),
                account, ServiceTable.object(call.state.data, "subproducts." + str(account, "subproduct"))));
        targetAccount.add("customer", obj("firstName1", str(target, "firstName"), "lastName1", str(target, "lastName")));
        return obj("virtualWalletTransfer", obj("sTransferId", id, "generationDate", call.state.serviceDate(call.state.now()),
                "transferStatus.shortDesc", "Pendiente",
                "singularTransaction.targetDataTransaction", obj("amount", text, "targetDataAccountTransfer", targetAccount,
                        "reasonSent", obj("mnemonic", mnemonic, "shortDesc", reason))));
    }

    /** Executes a started transfer to a contact: its amount moves from the payer's account to the contact's. */
    static JsonObject transfer(Call call) throws ServiceError {
        Customer c = call.customer();
        String id = str(call.body, "virtualWalletTransfer.sTransferId", "");
        JsonObject transfer = null;
        for (JsonElement e : ServiceTable.list(call.state.data, "walletTransfers")) {
            JsonObject t = e.getAsJsonObject();
            if (id.equals(str(t, "id")) && c.get("customerId").equals(str(t, "customerId")) && t.has("targetCustomerId")
                    && "PENDING".equals(str(t, "status"))) {
                transfer = t;
            }
        }
        if (transfer == null) {
            return WalletServices.transfer(call);
        }
        JsonObject source = null;
        String hash = str(call.body, "singularTransaction.sourceDataTransaction.customerOperation.bukNumberHash", "");
        for (JsonElement e : c.list("accounts")) {
            if (hash.equals(PositionServices.sha256(str(e.getAsJsonObject(), "cbu", "")))) {
                source = e.getAsJsonObject();
            }
        }
        if (source == null) {
            throw new ServiceError("account_not_found", "La cuenta no está asociada a la billetera");
        }
        JsonObject target = null;
        JsonObject targetCustomer = null;
        for (JsonElement e : ServiceTable.list(call.state.data, "customers")) {
            if (str(transfer, "targetCustomerId").equals(str(e.getAsJsonObject(), "customerId"))) {
                targetCustomer = e.getAsJsonObject();
                for (JsonElement a : ServiceTable.list(e.getAsJsonObject(), "accounts")) {
                    if (str(transfer, "target").equals(str(a.getAsJsonObject(), "number"))) {
                        target = a.getAsJsonObject();
                    }
                }
            }
        }
        BigDecimal amount = new BigDecimal(str(transfer, "amount"));
        String reference = TransferServices.move(call.state, c, source, target, amount, amount);
        transfer.addProperty("status", "DONE");
        transfer.addProperty("reference", reference);
        record(call.state, id, c.seed, source, targetCustomer, target, str(transfer, "amount"));
        return obj("virtualWalletTransfer.coreReferenceNumber", reference);
    }

    /**
     * Puts an executed wallet transfer first in the payer's wallet activity ("wallet.activities", as sent money) and in
     * the payee's (as received money), in the form the wallet's feed and a ticket's receipt read (its referenceId the
     * transfer's id).
     */
    static void record(BankState state, String id, JsonObject payer, JsonObject source, JsonObject payee, JsonObject target, String amount) {
        JsonObject transaction = obj("sourceDataTransaction.customerOperation", operation(state, payer, source),
                "sourceDataTransaction.bank.description", state.setting("bankName", "Banco"),
                "targetDataTransaction", obj("amount", amount,
                        "targetDataAccountTransfer", obj("customer", obj("firstName1", str(payee, "firstName"),
                                "lastName1", str(payee, "lastName")),
                                "account", obj("lastDigits", str(target, "number").substring(str(target, "number").length() - 4),
                                        "bank.description", state.setting("bankName", "Banco"),
                                        "currency.shortDesc", str(ServiceTable.object(state.data, "currencies." + str(target, "currency", "ARS")), "shortDesc", "$"),
                                        "customerOperationPermission.customerOperation.subproduct.product.shortDesc",
                                        str(ServiceTable.object(state.data, "subproducts." + str(target, "subproduct")), "shortDesc", "")))));
        String[][] sides = {{"TRANSFER_SEND", "Enviaste"}, {"TRANSFER_RECEIVE", "Recibiste"}};
        JsonObject[] owners = {payer, payee};
        for (int i = 0; i < owners.length; i++) {
            JsonObject wallet = owners[i].has("wallet") ? owners[i].getAsJsonObject("wallet") : new JsonObject();
            owners[i].add("wallet", wallet);
            JsonArray feed = new JsonArray();
            feed.add(obj("walletActivityId", "WA-" + id + (i == 0 ? "" : "-R"), "referenceContext", "TRANSFER", "referenceId", id, "bankIdentification", "285",
                    "feedData", obj("eventDate", state.serviceDate(state.now()),
                            "feedOperationText", obj("mnemonic", sides[i][0], "shortDesc", sides[i][1] + " dinero", "longDesc", sides[i][1]),
                            "virtualWalletTransfer", obj("transferStatus", obj("mnemonic", "APPROVED", "shortDesc", "Aprobada",
                                    "longDesc", "Transferencia aprobada"), "singularTransaction.targetDataTransaction.amount", amount),
                            "singularTransaction", transaction.deepCopy())));
            if (wallet.has("activities")) {
                feed.addAll(wallet.getAsJsonArray("activities"));
            }
            wallet.add("activities", feed);
        }
    }

    /** An account as the wallet's activity names it: its product, currency, number and owner. */
    static JsonObject operation(BankState state, JsonObject owner, JsonObject account) {
        return obj("operationId", str(account, "number"),
                "subproduct.product.shortDesc", str(ServiceTable.object(state.data, "subproducts." + str(account, "subproduct")), "shortDesc", ""),
                "currency.shortDesc", str(ServiceTable.object(state.data, "currencies." + str(account, "currency", "ARS")), "shortDesc", "$"),
                "customer", obj("firstName1", str(owner, "firstName"), "lastName1", str(owner, "lastName")));
    }

    /** The customer who joined the wallet with this phone (in its international or local form), or null. */
    private static JsonObject walletCustomerByPhone(BankState state, String phone) {
        for (JsonElement e : ServiceTable.list(state.data, "customers")) {
            JsonObject other = e.getAsJsonObject();
            if (WalletServices.samePhone(phone, str(other, "phone", "")) && "true".equals(str(other, "wallet.enrolled", ""))) {
                return other;
            }
        }
        return null;
    }
}
