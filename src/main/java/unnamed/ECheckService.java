/*
 * Sends the electronic-check backend requests for one client and user session. Each request is
 * built as an ApiRequest, sent through the client cast to RequestSender, and read from the
 * returned JSON. A WrappedException2 while reading a response becomes a fatal CmmException named
 * after the service, except in parseEnums and fetchEnums, which print it and fall back to an empty
 * or partial list. validateTimetable chains the others: isHeccoEnabled and isVirtualBankOnline
 * must both pass before it reads the opening hours and then runs a separate limit check.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;
import ar.bramevan.util.UIMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ECheckService {

    public final ClientContext client;
    public final UserSession session;

    public ECheckService(ClientContext client, UserSession session) {
        this.client = client;
        this.session = session;
    }

    /**
     * Turns each element's enum object into a BSEnum of its mnemonic and shortDesc. Any exception,
     * including the one from a null array, is printed and stops the loop, so the entries parsed so
     * far are returned; a null array yields an empty list.
     */
    public static ArrayList<BSEnum> parseEnums(JsonArray jsonArray) {
        final ArrayList<BSEnum> list = new ArrayList<>();
        JsonObject element;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                element = jsonArray.getObject(i).getObject("enum");
                list.add(BSEnum.create(
                        element.getString("mnemonic"),
                        element.getString("shortDesc")));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    public final boolean isVirtualBankOnline()
            throws CmmException {

        // Each mnemonic becomes {"product": {"mnemonic": ...}} in productList; a put that fails
        // only drops that product from the list.
        String[] paramList = new String[]{"CURRENT_ACCOUNT", "SAVING_ACCOUNT", "REMITTANCES", "VIRTUAL_BANK"};

        JsonArray productList = new JsonArray();

        for (String param : paramList) {
            try {
                JsonObject paramJson = new JsonObject();
                paramJson.put("mnemonic", param);

                JsonObject paramObject = new JsonObject();
                paramObject.put("product", paramJson);
                productList.add(paramObject);
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
        // The module request names VIRTUAL_BANK and sends the session's user id with the four
        // products.
        final ApiRequest apiRequest =
                new ModuleStatusRequest((($AutoValue_UserSession) session).userId,
                        "VIRTUAL_BANK",
                        productList,
                        "S",
                        "17765").build("");

        final JsonObject msg = ((RequestSender) client).sendRequest(apiRequest);
        try {
            // The result is true only when moduleStatus.mnemonic is exactly ONLINE; a missing
            // moduleStatus or mnemonic becomes a fatal error.
            return "ONLINE".equals(msg.getObject("moduleStatus").getString("mnemonic"));
        } catch (WrappedException2 e) {
            throw new CmmException(CMMError.createFatal(apiRequest.serviceName));
        }
    }

    public ArrayList<BSEnum> fetchEnums(String enumName, String setName)
            throws CmmException {

        BanelcoSessionHelper.getChannelMnemonic();

        // Only enumName and setName come from the caller; the channel, country, language and empty
        // scope are fixed.
        GenericParamsBuilder bb = new GenericParamsBuilder();
        {
            bb.setChannelId("EM");
            bb.setCountry("ar");
            bb.setEnumName(enumName);
            bb.setLanguage("es");
            bb.setScopeUri("");
            bb.setSetName(setName);
        }

        final ApiRequest apiRequest = new SingleSelectEnumSetByNameRequest(bb).build("");

        final JsonObject response = ((RequestSender) client).sendRequest(apiRequest);
        JsonArray msg;
        try {
            // A response without enums leaves msg null, and parseEnums then returns an empty list
            // instead of failing.
            msg = response.getArray("enums");
        } catch (WrappedException2 e) {
            e.printStackTrace();
            msg = null;
        }

        return parseEnums(msg);
    }

    /**
     * Scans the entries in order and returns the value of the first stringEntry whose key equals
     * key. If none matches, it throws WrappedException2 naming the key, which callers turn into a
     * fatal error.
     */
    public final String findStringEntry(JsonArray entries, String key) throws WrappedException2 {
        for (int i = 0, size = entries.length(); i < size; i++) {
            JsonObject entry = entries.getObject(i).getObject("stringEntry");
            if (entry.getString("key").equals(key)) {
                return entry.getString("value");
            }
        }
        throw new WrappedException2(CommonHelpers.concatTwoStrings("key not found: ", key));
    }

    /**
     * noAccountError is a string resource id; it becomes the user message when the response has no
     * accounts field.
     */
    public ArrayList<ECheckAccount> fetchAccounts(final int noAccountError)
            throws CmmException {
        final AccountProductInput input = new AccountProductInput();
        final FeatureIdRequest metadata = new FeatureIdRequest(input);
        final AccountProductRequest body = new AccountProductRequest(input);
        final ApiRequest request = new ApiRequest();
        request.serviceName = "massiveSelectCustomerOperationAllByFamily";
        request.version = "1.1";
        request.body = body;
        request.metadata = metadata;

        final JsonObject response = ((RequestSender) client).sendRequest(request);
        try {
            // This CmmException is not a WrappedException2, so it passes the catch below unchanged
            // instead of becoming a fatal error.
            if (response.opt("accounts") == null) {
                throw new CmmException(CMMError.createWithMessage(new UIMessage.FromResource(noAccountError)));
            }
            return ECheckAccount.parseList(response.getArray("accounts"));
        } catch (WrappedException2 exception1) {
            exception1.printStackTrace();
            CMMError error = CMMError.createFatal(request.serviceName);
            throw new CmmException(error);
        }
    }

    public String fetchCheckDetail(String checkNumber) throws CmmException {
        final ApiRequest apiRequest = new SingleSelectCheckDetailElectronicCheckRequest(checkNumber, (($AutoValue_UserSession) session).systemUserCuit).build("");
        JsonObject response = ((RequestSender) client).sendRequest(apiRequest);
        try {
            // Returns the checkDetail object as JSON text. A value that is not a JsonObject throws
            // ClassCastException, which is not caught here.
            return ((JsonObject) response.get("checkDetail")).toString();
        } catch (WrappedException2 e) {
            e.printStackTrace();
            throw new CmmException(CMMError.createFatal(apiRequest.serviceName));
        }
    }

    /**
     * Asks for the HECCO string parameter and returns true only when its value is S; any other
     * value gives false, while a missing stringEntries array or HECCO key is fatal.
     */
    public boolean isHeccoEnabled()
            throws CmmException {

        final MassiveSelectStringEntryParameters.Builder builder = new MassiveSelectStringEntryParameters.Builder();
        builder.entityBV = "";
        builder.setRequestNumber("");
        builder.setRequestNumber("");
        builder.idType = "";
        List parameterItems = Collections.singletonList("HECCO");
        if (parameterItems == null) {
            throw new NullPointerException("Null parameterItems");
        }
        builder.parameterItems = parameterItems;
        final RequestValue massiveSelectStringEntryParameters = builder.build();

        final BviRequestBuilder body = new BviRequestBuilder(massiveSelectStringEntryParameters);
        final ApiRequest apiRequest = new ApiRequest();
        apiRequest.serviceName = "massiveSelectStringEntryParameters";
        apiRequest.version = "1.5";
        apiRequest.body = body;
        final JsonObject response = ((RequestSender) client).sendRequest(apiRequest);
        try {
            JsonArray stringEntries = response.getArray("stringEntries");
            return "S".equals(findStringEntry(stringEntries, "HECCO"));
        } catch (WrappedException2 e) {
            e.printStackTrace();
            throw new CmmException(CMMError.createFatal(apiRequest.serviceName));
        }
    }

    /**
     * startTime and endTime are parameter keys, not times; their values are the opening and
     * closing times. The feature checks run first, so a disabled HECCO or an offline virtual bank
     * fails with the deferred_extraction_unsupported message before any time request is sent.
     */
    public void validateTimetable(String startTime, String endTime, int unavailableMessage)
            throws CmmException {

        if (!isHeccoEnabled() || !isVirtualBankOnline()) {
            throw new CmmException(CommonHelpers.buildCMMError(R.string.deferred_extraction_unsupported));
        }

        final MassiveSelectStringEntryParameters.Builder builder = new MassiveSelectStringEntryParameters.Builder();
        builder.entityBV = "";
        builder.setRequestNumber("");
        builder.idType = "";
        List parameterItems = Arrays.asList(startTime, endTime);
        if (parameterItems == null) {
            throw new NullPointerException("Null parameterItems");
        }
        builder.parameterItems = parameterItems;
        final RequestValue timeRequest = builder.build();

        final BviRequestBuilder body = new BviRequestBuilder(timeRequest);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.serviceName = "massiveSelectStringEntryParameters";
        apiRequest.version = "1.5";
        apiRequest.body = body;
        JsonObject response = ((RequestSender) client).sendRequest(apiRequest);
        String currentTime;
        String openingTime;
        String closingTime;
        try {
            currentTime = response.getString("serverTime");
            JsonArray stringEntries = response.getArray("stringEntries");
            openingTime = findStringEntry(stringEntries, startTime);
            closingTime = findStringEntry(stringEntries, endTime);
            // The server-reported time, not the device clock, is compared against the opening and
            // closing values; when it is out of range, the unavailableMessage resource is shown
            // with both times as arguments.
            if (!DateUtils.isTimeInRange(openingTime, closingTime, currentTime)) {
                throw new CmmException(CMMError.createWithMessage(new UIMessage.FromResource(unavailableMessage, openingTime, closingTime)));
            }
        } catch (WrappedException2 e) {
            e.printStackTrace();
            throw new CmmException(CMMError.createFatal(apiRequest.serviceName));
        }

        // A second check follows with a fixed 07:00 to 20:00 window. Its outOfTimetable or
        // isHoliday flag fails with the same message and the opening and closing times from the
        // first request, which are always set by this point because the catch above always throws.
        apiRequest = new AutoValue_LimitTimeOperation("07:00", "20:00").buildVerifyLimitRequest();
        response = ((RequestSender) client).sendRequest(apiRequest);
        try {
            final JsonObject jsonObject = response.getObject("generic");
            boolean outOfTimeTable = jsonObject.getBoolean("outOfTimetable");
            boolean isHoliday = jsonObject.getBoolean("isHoliday");
            if (outOfTimeTable || isHoliday) {
                throw new CmmException(CMMError.createWithMessage(new UIMessage.FromResource(unavailableMessage, openingTime, closingTime)));
            }
        } catch (WrappedException2 e) {
            e.printStackTrace();
            throw new CmmException(CMMError.createFatal(apiRequest.serviceName));
        }
    }
}
