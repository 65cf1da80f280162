/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the wallet's QR jobs: the promotions of a slot
 * (massiveSelectPromotionFromVirtualWallet: the seeded "walletPromotions" whose slot is the one asked, at most the
 * quantity asked, each with its page's link, picture and name) and the activation of QR collection
 * (processCommerceRegistrationToAcceptance registers the customer's commerce, "qrCommerceRegistered", and answers the
 * account's QR as singleSelectQrCodeAccount draws it).
 * Changes stay in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Wallet QR services, registered into a {@link ServiceTable}. */
public final class WalletQrServices {

    private WalletQrServices() {
    }

    public static void register(ServiceTable table) {
        table.register("massiveSelectPromotionFromVirtualWallet", true, WalletQrServices::promotions);
        table.register("processCommerceRegistrationToAcceptance", true, WalletQrServices::registerCommerce);
    }

    /** The promotions of the slot asked for, at most as many as asked. */
    static JsonObject promotions(Call call) {
        String slot = str(call.body, "promotionSlotType.mnemonic", "");
        int limit = Integer.parseInt(str(call.body, "generic.totalElements", "5"));
        JsonArray promotions = new JsonArray();
        for (JsonElement e : ServiceTable.list(call.state.data, "walletPromotions")) {
            JsonObject p = e.getAsJsonObject();
            if (promotions.size() < limit && slot.equals(str(p, "slot"))) {
                promotions.add(wrap("promotion", obj("linkValue", str(p, "link"), "landscapeApp", str(p, "picture"),
                        "slugDescription", str(p, "name"), "linkType", "URL")));
            }
        }
        return obj("statusHeader.statusCode", "200", "promotions", promotions);
    }

    /** Registers the customer's commerce for the account asked and answers that account's QR. */
    static JsonObject registerCommerce(Call call) throws ServiceError {
        JsonObject customer = call.customer().seed;
        AccountServices.account(call.customer(), str(call.body, "account.customerOperationPermission.customerOperation.customerOperationId"));
        customer.addProperty("qrCommerceRegistered", "true");
        return AccountServices.qrCode(call);
    }
}
