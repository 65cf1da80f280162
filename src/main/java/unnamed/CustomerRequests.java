/*
 * Builds and sends customer-related requests and stores e-summary data through ConfigManager3.
 * buildCustomer reads entity and identification values from configuration keys resolved for the
 * activity's functionality. submitCustomerData starts from that customer, replaces its
 * identification with the respondent's and sends it with a tag and an OTP. fetchIndividualData and
 * fetchAdhesionData send requests whose results go back through a wrapping ReceiptCallback; the
 * first turns a receipt that does not parse as a Success into an error. restoreSummaries writes
 * the two summary arrays back under functionality-resolved paths.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.ResidenceCode;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.results.SingleSelectBasicIndividualDataAndCuitRes;

public class CustomerRequests {

    /**
     * Configuration keys for the customer values read by buildCustomer; each is resolved against
     * the activity's functionality when it has one.
     */
    public static final String CUSTOMER_ID_NUMBER = "wf.customer.identificationNumber";
    public static final String CUSTOMER_ID_TYPE_MNEMONIC = "wf.customer.identificationType.mnemonic";
    public static final String CUSTOMER_ENTITY_BV_KEY = "wf.customer.entityBV";
    public static final String CUSTOMER_ENTITY_MIS_KEY = "wf.customer.entityMIS";
    /**
     * Keys for the summary arrays written by restoreSummaries.
     */
    public static final String ACCOUNT_SUMMARIES_KEY = "wf.accountESummaries";
    public static final String CREDITCARD_E_SUMMARIES_KEY = "wf.creditCardESummaries";
    public static final String FUNCTIONALITY = "RF-50-03";
    /**
     * Passed to buildMessage when sending the individual-data request.
     */
    public static final String CHANNEL = "node106z@net.technisys.RF.50.03@PR.58@DB-MB-BI";
    public static final String ACCOUNT_E_SUMMARIES_PATH = "accountESummaries";
    public static final String CREDITCARD_E_SUMMARIES_PATH = "creditCardESummaries";
    public static final String AVATARS_PATH = "avatars";

    /**
     * Stores both arrays under paths resolved for the activity's functionality. Any error is only
     * logged. If the account array fails, the credit card array is not stored.
     */
    public static void restoreSummaries(JsonArray accountSummaries, JsonArray creditCardSummaries, ConfigManager3 configManager, MacroAppCompatActivity activity) {
        try {
            // Unlike buildCustomer, the functionality is passed to resolvePath with no null check.
            String accountsPath = configManager.resolvePath(ACCOUNT_SUMMARIES_KEY, activity.getFunctionality());
            JsonUtils.saveValue(accountSummaries, accountsPath, configManager.context);

            String creditCardPath = configManager.resolvePath(CREDITCARD_E_SUMMARIES_KEY, activity.getFunctionality());
            JsonUtils.saveValue(creditCardSummaries, creditCardPath, configManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consulta los datos básicos de una persona y su CUIT
     * @param enrollmentToken El token enviado en la consulta
     * @param callback El callback transaccional genérico
     */
    public static void fetchIndividualData(String enrollmentToken, ReceiptCallback callback) {
        MessageBuilder message = new SingleSelectService(enrollmentToken);
        ReceiptCallback innerCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject receipt) {
                callback.onError(receipt);
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {
                // A receipt is forwarded as ready only when it parses to the Success result; any
                // other parse result reaches the caller through onError with the same receipt.
                SingleSelectBasicIndividualDataAndCuitRes responseParsed = SingleSelectBasicIndividualDataAndCuitRes.parse(receipt);
                if (responseParsed instanceof SingleSelectBasicIndividualDataAndCuitRes.Success) {
                    callback.onReceiptReady(receipt);
                } else {
                    callback.onError(receipt);
                }
            }
        };
        BSRequestManager.sendRequestAsync(message.buildMessage(CHANNEL), innerCallback);
    }

    /**
     * Envía los datos de adhesión
     *
     * @param respondentUser Datos de respuesta
     */
    public static void submitCustomerData(RespondentUser respondentUser, String tag, String otpValue, MacroAppCompatActivity activity, ReceiptCallback callback) {
        // Entity and configured identification values come from buildCustomer; the identification
        // is overwritten below with the respondent's, so of the configured values only the
        // entities remain.
        Customer customer = buildCustomer(activity);
        ResidenceCode costumerRes = new ResidenceCode();
        // The residence code is fixed for every submission and stored under its path key.
        costumerRes.setMnemonic("ARG");
        customer.putObject("customer.residenceCode", costumerRes);
        // The respondent must be the generated $AutoValue_RespondentUser class; any other
        // RespondentUser implementation fails this cast with ClassCastException.
        customer.identificationNumber = (($AutoValue_RespondentUser) respondentUser).idNumber;
        customer.setIdentificationTypeMnemonic((($AutoValue_RespondentUser) respondentUser).idType);

        // The executing operator is the system user id read from SelfManagementHelper.
        ExecutingOperatorBody eobMb = new ExecutingOperatorBody(SelfManagementHelper.readSystemUserId());

        ProcessCustomerPermissionRequest message = new ProcessCustomerPermissionRequest(customer, tag, otpValue, eobMb);

        // The activity's screen title goes along with the send, and the caller's callback receives
        // the result directly.
        message.send(activity.getScreenTitle(), callback);

    }

    /**
     * Construye el objeto Customer en base a los valores configurables.
     * Si hubiera un error con esto, se instancia igualmente un Customer vacío.
     */
    public static Customer buildCustomer(MacroAppCompatActivity activity) {
        Customer customer;
        try {
            ConfigManager3 confManager = ConfigManager3.getInstance();
            String functionality = activity.getFunctionality();
            // Each value follows the same steps: start from the raw key, resolve it for the
            // functionality only when one is set, then read it. For example, with a null
            // functionality the value is read from wf.customer.entityBV as is.
            String path = CUSTOMER_ENTITY_BV_KEY;
            if (functionality != null) {
                path = confManager.resolvePath(path, functionality);
            }
            // A configured value that is not a String throws ClassCastException, which lands in
            // the catch below.
            String entityBv = (String) confManager.getValue(path);

            functionality = activity.getFunctionality();
            path = CUSTOMER_ENTITY_MIS_KEY;
            if (functionality != null) {
                path = confManager.resolvePath(path, functionality);
            }
            String entityMis = (String) confManager.getValue(path);

            functionality = activity.getFunctionality();
            path = CUSTOMER_ID_NUMBER;
            if (functionality != null) {
                path = confManager.resolvePath(path, functionality);
            }
            String idNumber = (String) confManager.getValue(path);

            functionality = activity.getFunctionality();
            path = CUSTOMER_ID_TYPE_MNEMONIC;
            if (functionality != null) {
                path = confManager.resolvePath(path, functionality);
            }
            String idTypeMnemonic = (String) confManager.getValue(path);

            customer = new Customer();
            customer.entityBV = entityBv;
            // entityMIS is stored through putValue under its path, while the other three values go
            // through fields or setters.
            customer.putValue("customer.entityMIS", entityMis);
            customer.identificationNumber = idNumber;
            customer.setIdentificationTypeMnemonic(idTypeMnemonic);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure discards the values already read and returns a new Customer with none of
            // them set.
            customer = new Customer();
        }
        return customer;
    }


    /**
     * Se consultan los datos de adhesión
     *
     * @param respondentUser Datos de respuesta
     */
    public static void fetchAdhesionData(RespondentUser respondentUser, MacroAppCompatActivity activity, ReceiptCallback callback) {
        // Both the adhesion token and the user id come from the cast respondent, which must be an
        // $AutoValue_RespondentUser.
        VerifyTokenAdhesionRequest message = new VerifyTokenAdhesionRequest((($AutoValue_RespondentUser) respondentUser).adhesionToken, (($AutoValue_RespondentUser) respondentUser).userId);
        // Forwards both outcomes unchanged to the caller's callback.
        ReceiptCallback innerCallback = new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject receipt) {
                callback.onReceiptReady(receipt);
            }

            @Override
            public void onError(JsonObject receipt) {
                callback.onError(receipt);
            }

        };
        message.send(activity.getScreenTitle(), innerCallback);
    }

}
