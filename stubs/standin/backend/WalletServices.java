/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the wallet session switch (job L10):
 * modifyUserSessionStatus turns the customer's wallet session on or off; the login's
 * customer.hasSessionMODOActive reads it back (the seed's "walletSessionActive", off by default).
 * Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;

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
}
