/*
 * Loads the endorsement types for a check. run takes the check id, requests the endorsementType
 * enumeration, and returns an Endorsement2 that holds the id and each entry's shortDesc in
 * response order.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.UserSession;

import java.util.ArrayList;

public class EndorsementTypeLoader implements Step {

    public final ECheckService transactionHelper;

    public EndorsementTypeLoader(ClientContext clientContext, UserSession session) {
        transactionHelper = new ECheckService(clientContext, session);
    }

    @Override
    public Object run(Object input) throws CmmException {

        String checkId = (String) input;

        transactionHelper.isHeccoEnabled();

        JsonArray enums = null;
        ApiRequest request = new MassiveSelectEnumByNameService("EM", "ar", "endorsementType", "es", "").buildMessage("");
        // Sent through the helper's client after casting it to RequestSender.
        JsonObject response = ((RequestSender) transactionHelper.client).sendRequest(request);
        try {
            enums = response.getArray("enums");
        } catch (JsonException e) {
            // A response without an enums array ends in a fatal CmmException named after the
            // request's service.
            throw new CmmException(CMMError.createFatal(request.serviceName));
        }

        ArrayList<String> moneyOrigins = new ArrayList<>();
        int i = 0;
        try {
            // An entry missing "enum" or "shortDesc" stops the loop. No partial list is
            // returned.
            for (; i < enums.length(); i++) {
                moneyOrigins.add(enums.getObject(i).getObject("enum").getString("shortDesc"));
            }
        } catch (Exception e) {
            // Any failure while reading the entries raises the same fatal error as a missing
            // array.
            throw new CmmException(CMMError.createFatal(request.serviceName));
        }

        return new Endorsement2(checkId, moneyOrigins);
    }

}
