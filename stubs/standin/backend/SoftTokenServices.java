/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the soft-token services (jobs C1-C5): the customer
 * and schema lookups of the public activation (singleSelectSystemUserByIdentification,
 * singleSelectOperatorSchema), the security suite's analysis of an activation
 * (processSecurityRequestTokenAnalyze), the adhesion to the soft-token schema
 * (insertCustomerSoftTokenAuthenticationSchema, insertCustomerRestrictionForApplication), the
 * registration of a device by a logged-in or self-enrolling customer (processDeviceSoftTokenRegistration; a
 * self-enrolling one's device seed is the customer's token at once), the check of a token
 * (verifyTokenSoftTokenValueExtended; the session's customer's, or before login, in the user
 * recovery, the customer of the identification sent) and the unlinking (deleteDeviceSoftTokenTech); the
 * telephone-banking key (processTelephoneKeyGeneration, job C6), signed with the token;
 * and the soft-token server's clock (GET /?bankCode=...: its time in milliseconds).
 *
 * A customer's soft token lives in the seed's "softToken" block: activationCode (the eight-digit
 * code the bank gives the customer, which the device keeps as its seed), adhered, seed. A token is
 * the time-based one-time password of the seed: HMAC-SHA1 over the 40-second step of the clock,
 * six digits, as the app computes it.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Soft-token services, registered into a {@link ServiceTable}. */
public final class SoftTokenServices {

    /** Length of a token's time step, as the app's countdown shows it. */
    public static final long STEP_MILLIS = 40000L;
    static final String SOFT_TOKEN_SCHEMA = "uriTech=ESQUEMA_SOFT_TOKEN_PRISMA";
    private static final SecureRandom RANDOM = new SecureRandom();

    private SoftTokenServices() {
    }

    public static void register(ServiceTable table) {
        table.register("singleSelectSystemUserByIdentification", false, SoftTokenServices::systemUser);
        table.register("singleSelectOperatorSchema", false, SoftTokenServices::operatorSchema);
        table.register("processSecurityRequestTokenAnalyze", false, SoftTokenServices::analyze);
        table.register("insertCustomerSoftTokenAuthenticationSchema", false, SoftTokenServices::adhere);
        table.register("insertCustomerRestrictionForApplication", false, SoftTokenServices::restriction);
        table.register("processDeviceSoftTokenRegistration", false, SoftTokenServices::registerDevice);
        table.register("verifyTokenSoftTokenValueExtended", false, SoftTokenServices::verify);
        table.register("deleteDeviceSoftTokenTech", false, SoftTokenServices::unlink);
        table.register("processTelephoneKeyGeneration", true, SoftTokenServices::telephoneKey);
    }

    /** GET /?bankCode=...: the soft-token server's clock, in milliseconds, as plain text. */
    static BankBackend.Response clock() {
        return new BankBackend.Response(200, Long.toString(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8))
                .header("Content-Type", "text/plain;charset=UTF-8");
    }

    /** The token of the seed at the given time (milliseconds). */
    public static String code(String seed, long millis) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(seed.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / STEP_MILLIS).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.ROOT, "%06d", binary % 1000000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether the token is the customer's current one or that of one of the two steps before (a late
     * typist, or a phone whose clock lags the server's, as the test host's does under load).
     */
    public static boolean accepts(Customer c, String token) {
        String seed = c == null || !c.flag("softToken.adhered") ? "" : c.get("softToken.seed");
        long now = System.currentTimeMillis();
        return !seed.isEmpty() && (code(seed, now).equals(token) || code(seed, now - STEP_MILLIS).equals(token)
                || code(seed, now - 2 * STEP_MILLIS).equals(token));
    }

    /** The customer of the identification in the body; CUSTOMER_NOT_FOUND when there is none. */
    private static Customer customer(Call call) throws ServiceError {
        Customer c = SelfManagementServices.byIdentification(call);
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No existe un cliente con esa identificación");
        }
        return c;
    }

    private static JsonObject softToken(Customer c) {
        JsonObject block = c.seed.getAsJsonObject("softToken");
        if (block == null) {
            block = new JsonObject();
            c.seed.add("softToken", block);
        }
        return block;
    }

    /** The digital user of the identification. */
    static JsonObject systemUser(Call call) throws ServiceError {
        Customer c = customer(call);
        return obj("systemUser.userId", c.userId(), "systemUser.alias", c.get("alias"),
                "customer", SelfManagementServices.customerBlock(c));
    }

    /** The authentication schemas of the identification's user: the password, and the soft token once adhered. */
    static JsonObject operatorSchema(Call call) throws ServiceError {
        Customer c = customer(call);
        JsonArray authentications = new JsonArray();
        authentications.add(wrap("authentication", obj(
                "authenticationSchema.authenticationSchemaId", c.get("authentication.schemaId"),
                "dynamicAuthenticacion.authenticationType.authenticationTypeId", c.get("authentication.typeId"),
                "dynamicAuthenticacion.authenticationType.weighting", c.get("authentication.weighting"))));
        if (c.flag("softToken.adhered")) {
            authentications.add(softTokenAuthentication());
        }
        return obj("systemUser.userId", c.userId(), "systemUser.authentications", authentications);
    }

    /** The soft-token schema among a user's authentications, once the customer adhered to it. */
    static JsonObject softTokenAuthentication() {
        return wrap("authentication", obj(
                "authenticationSchema.authenticationSchemaId", SOFT_TOKEN_SCHEMA,
                "dynamicAuthenticacion.authenticationType.authenticationTypeId", "uriTech=METODO_AUTENTICACION@150;uriSFB=SOFT_TOKEN_PRISMA;",
                "dynamicAuthenticacion.authenticationType.weighting", "2"));
    }

    /** The security suite's analysis of an activation: ALLOW, unless the seed names another action. */
    static JsonObject analyze(Call call) {
        String action = str(call.state.data, "settings.softTokenSuiteAction", "ALLOW");
        return obj("securityResponse.risk.triggeredRuleActionCode", action,
                "securityResponse.risk.triggeredRuleAction", action,
                "securityResponse.identificationData.sessionId", call.state.newToken(),
                "securityResponse.identificationData.transactionId", call.state.newToken(),
                "securityResponse.deviceInfo.deviceTokenCookie", call.state.newToken());
    }

    /**
     * Adheres the customer to the soft-token schema: the activation code the bank gave becomes the
     * seed the tokens are checked against. A customer already adhered gets
     * SOFT_TOKEN_AUTHENTICATION_METHOD_ALREADY_ADHERED.
     */
    static JsonObject adhere(Call call) throws ServiceError {
        Customer c = customer(call);
        synchronized (c) {
            JsonObject block = softToken(c);
            String code = str(block, "activationCode", "");
            if (code.isEmpty()) {
                throw new ServiceError("ACTIVATION_CODE_NOT_FOUND", "El cliente no tiene un código de activación");
            }
            if (c.flag("softToken.adhered") && code.equals(str(block, "seed"))) {
                throw new ServiceError("SOFT_TOKEN_AUTHENTICATION_METHOD_ALREADY_ADHERED", "El cliente ya tiene el token adherido");
            }
            block.addProperty("seed", code);
            block.addProperty("adhered", true);
        }
        return obj("customer.identificationNumber", c.get("identificationNumber"));
    }

    /** Records a restriction of the customer (TOKEN_ATM: the token was activated with a code from an ATM). */
    static JsonObject restriction(Call call) throws ServiceError {
        Customer c = customer(call);
        String code = str(call.body, "restriction.mnemonic", str(call.body, "customerRestriction.restriction.mnemonic", ""));
        synchronized (c) {
            softToken(c).addProperty("restriction", code);
        }
        return obj("customer.identificationNumber", c.get("identificationNumber"));
    }

    /**
     * A logged-in customer registers this device: the reply carries a new association code, which
     * the device keeps as its seed and the adhesion that follows makes the customer's.
     */
    static JsonObject registerDevice(Call call) throws ServiceError {
        // Without a session (the self-enrolment registers its device) the body names the customer.
        Customer c = call.session != null ? call.customer() : call.state.customerByIdentification(
                str(call.body, "device.systemUser.customer.identificationType.mnemonic"),
                str(call.body, "device.systemUser.customer.identificationNumber"));
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No existe un cliente con esa identificación");
        }
        String code = String.format(Locale.ROOT, "%08d", RANDOM.nextInt(100000000));
        synchronized (c) {
            JsonObject block = softToken(c);
            block.addProperty("activationCode", code);
            block.addProperty("device", str(call.body, "device.deviceName", str(call.body, "device.name", "")));
            if (call.session == null) {
                // The self-enrolment adheres no schema after it: the code the device keeps is the customer's seed.
                block.addProperty("seed", code);
                block.addProperty("adhered", true);
            }
        }
        return obj("device.associationCode", code);
    }

    /**
     * Checks "type;number;token" against the customer's current token: the session's customer, or without a session
     * (the user recovery, B14) the customer of the type and number sent.
     */
    static JsonObject verify(Call call) throws ServiceError {
        String value = str(call.body, "softToken.extendedTokenValue", str(call.body, "extendedTokenValue", str(call.body, "generic.tokenUri", "")));
        String[] parts = value.split(";");
        Customer c = call.session != null ? call.customer()
                : parts.length == 3 ? call.state.customerByIdentification(parts[0], parts[1]) : null;
        String token = parts.length == 3 ? parts[2] : value;
        if (!accepts(c, token)) {
            throw new ServiceError("SOFT_TOKEN_VALUE_NOT_VALID", "El token ingresado no es válido");
        }
        return obj("softToken.valid", true);
    }

    /** Unlinks the customer's soft token: the schema goes, the seed is forgotten. */
    static JsonObject unlink(Call call) throws ServiceError {
        Customer c = customer(call);
        synchronized (c) {
            if (!c.flag("softToken.adhered")) {
                throw new ServiceError("OPERATOR_WITHOUT_ASOCIATED_SCHEMA", "El cliente no tiene el token adherido");
            }
            JsonObject block = softToken(c);
            block.addProperty("adhered", false);
            block.remove("seed");
        }
        return obj("customer.identificationNumber", c.get("identificationNumber"));
    }

    /**
     * Refuses a request whose security header ("type;number;token" as KeyValue) does not carry the
     * customer's current token.
     */
    static void checkSigned(Call call, Customer c) throws ServiceError {
        String signed = AlertServices.find(call.security, "KeyValue");
        String[] parts = signed.split(";");
        if (!accepts(c, parts.length == 3 ? parts[2] : signed)) {
            throw new ServiceError("SOFT_TOKEN_VALUE_NOT_VALID", "El token ingresado no es válido");
        }
    }

    /**
     * A new telephone-banking key (six digits in generic.key), signed with the customer's current
     * token in the security header ("type;number;token" as KeyValue).
     */
    static JsonObject telephoneKey(Call call) throws ServiceError {
        Customer c = call.customer();
        checkSigned(call, c);
        String key = str(call.body, "generic.key", "");
        if (!key.matches("[0-9]{6}")) {
            throw new ServiceError("TELEPHONE_KEY_NOT_VALID", "La clave telefónica debe tener 6 dígitos");
        }
        synchronized (c) {
            c.seed.addProperty("telephoneKey", key);
        }
        return obj("systemUser.userId", c.userId());
    }
}
