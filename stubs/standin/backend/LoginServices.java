/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the login services (job B1): processCustomerLogin,
 * processSystemUserSecurity, getUserData, verifyCustomerIndividualDataRequired and
 * singleSelectCustomerStatusContacts, and builds the loginData / securityData blocks that the
 * OAuth password grant (processSystemUserLogin) returns.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.put;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Login-related services, registered into a {@link ServiceTable}. */
public final class LoginServices {

    private LoginServices() {
    }

    public static void register(ServiceTable table) {
        table.register("processCustomerLogin", false, LoginServices::processCustomerLogin);
        table.register("processSystemUserSecurity", true, LoginServices::processSystemUserSecurity);
        table.register("getUserData", true, LoginServices::getUserData);
        table.register("verifyCustomerIndividualDataRequired", true, LoginServices::verifyIndividualDataRequired);
        table.register("singleSelectCustomerStatusContacts", true, LoginServices::statusContacts);
    }

    /**
     * Customer lookup by user alias before the password step (or by the authentication alias that a
     * fingerprint login stored); opens the cookie session.
     */
    static JsonObject processCustomerLogin(Call call) throws ServiceError {
        String alias = str(call.body, "customer.alias");
        Customer c = call.state.customerByLoginName(alias);
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos un usuario con ese alias");
        }
        BankState.CookieSession cs = call.state.openCookieSession();
        cs.customer = c;
        cs.channel = str(call.body, "channel.identificationChannel.mnemonic", "MB");
        call.cookieSession = cs;
        call.cookieSessionOpened = true;
        String token = call.state.renewCustomerToken(c);
        return obj("authentication", authentication(c),
                "customer.avatar.avatarNumber", c.get("avatarNumber"),
                "customer.token.value", token,
                "keyStatus.mnemonic", c.get("keyStatus"),
                "generic.hasDebitCard", Boolean.toString(hasCard(call.state, c, "DEBIT_CARD")),
                "generic.hasKeySixDig", c.get("hasKeySixDig"),
                "generic.validateFullName", c.get("validateFullName"),
                "generic.permissionToSelfManageValue", c.get("permissionToSelfManage"));
    }

    /** Security data of the logged-in user (after the password grant, or for biometric logins). */
    static JsonObject processSystemUserSecurity(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("customer.token.value", call.state.customerToken(c), "CUSTOMER_TOKEN_NOT_VALID");
        return securityData(call.state, c);
    }

    static JsonObject getUserData(Call call) {
        Customer c = call.customer();
        return obj("loginData", loginData(call.state, c), "securityData", securityData(call.state, c));
    }

    /** What the customer still has to provide: security questions, terms and conditions, avatar. */
    static JsonObject verifyIndividualDataRequired(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("customer.identificationNumber", c.get("identificationNumber"), "CUSTOMER_NOT_VALID");
        BankState state = call.state;
        boolean hasQuestions = c.flag("hasSecretQuestion");
        JsonObject reply = obj("generic.hasSecurityQuestions", hasQuestions ? 1 : 0);
        if (!hasQuestions) {
            put(reply, "generic.numberToBeAnswered", state.setting("requiredSecurityQuestions", 3));
        }
        reply.add("eSummary", new JsonArray());
        reply.add("questionAnswers", new JsonArray());
        JsonArray terms = new JsonArray();
        String current = state.setting("termsAndConditionsVersion", "1");
        if (!current.equals(c.get("termsAndConditionsVersion"))) {
            terms.add(wrap("termsAndConditions", obj(
                    "channel.identificationChannel.mnemonic", "MB",
                    "termsAndConditionsText", state.setting("termsAndConditionsText", ""),
                    "termsAndConditionsVersion", current,
                    "createDate", state.serviceDate(c.baseDay),
                    "language.mnemonic", "es")));
        }
        reply.add("termsAndConditionsList", terms);
        JsonArray avatars = new JsonArray();
        for (JsonElement n : ServiceTable.list(state.data, "avatars")) {
            avatars.add(obj("avatar.avatarNumber", n.getAsString()));
        }
        reply.add("avatars", avatars);
        return reply;
    }

    static JsonObject statusContacts(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("customer.systemUser.userId", c.userId(), "SYSTEM_USER_NOT_VALID");
        return obj("generic.emailVerifiedStatus", c.flag("emailVerified"),
                "generic.phoneNumberVerifiedStatus", c.flag("phoneVerified"),
                "electronicsContact.emailAddressComplete", c.get("email"),
                "electronicsContact.customer.contactPhone.phoneNumber", c.get("phone"));
    }

    // ---- blocks shared with the OAuth password grant ---------------------------------------------

    /** loginData of the password grant (processSystemUserLogin) and of getUserData. */
    public static JsonObject loginData(BankState state, Customer c) {
        LocalDate today = state.now().toLocalDate();
        LocalDate changedOn = c.baseDay.minusDays(Long.parseLong(str(c.seed, "passwordAgeDays", "0")));
        LocalDate expiry = changedOn.plusDays(state.setting("passwordValidDays", 90));
        long daysLeft = ChronoUnit.DAYS.between(today, expiry);
        boolean keyChange = daysLeft <= 0 || c.flag("mustChangePassword");
        boolean notify = !keyChange && daysLeft <= state.setting("passwordNoticeDays", 7);
        JsonObject customer = customerBlock(state, c);
        JsonArray auths = new JsonArray();
        auths.add(wrap("authentication", authentication(c)));
        if (c.flag("softToken.adhered")) {
            auths.add(SoftTokenServices.softTokenAuthentication());
        }
        customer.add("authentications", auths);
        JsonArray systemUsers = new JsonArray();
        systemUsers.add(wrap("systemUser", obj("userId", c.userId(),
                "institution.sIntitutionId", c.get("institution.id"),
                "institution.segment.name", c.get("institution.segment"))));
        return obj("customer", customer,
                "systemUser.userId", c.userId(),
                "systemUsers", systemUsers,
                "generic.hasSecretQuestion", c.get("hasSecretQuestion"),
                "generic.phoneNumberVerifiedStatus", c.flag("phoneVerified"),
                "generic.keyChange", Boolean.toString(keyChange),
                "generic.lastAccessDate", state.serviceDate(accessOrNow(state, c)),
                "generic.hasAvatar", Boolean.toString(!c.get("avatarNumber").isEmpty()),
                "generic.daysExpirationPassword", Long.toString(Math.max(daysLeft, 0)),
                "generic.expirationDateScheme", state.serviceDate(expiry),
                "generic.notifyKeyExpiration", Boolean.toString(notify),
                "canLogin", Boolean.toString(!c.blocked),
                "tokenKey.value", AccessServices.passwordChangeToken(state, c),
                "termsAndConditionsVersion", c.get("termsAndConditionsVersion"),
                "usernameChange", "false",
                "registerTerminal", "false",
                "terminal", new JsonObject(),
                "electronicsContacts", new JsonArray(),
                "serverTime", state.serverTime());
    }

    /** securityData of the password grant; also the reply of processSystemUserSecurity. */
    public static JsonObject securityData(BankState state, Customer c) {
        JsonArray items = new JsonArray();
        for (JsonElement role : c.list("roles")) {
            items.add(wrap("securityItem", obj("securityItemId", role.getAsString(), "weighting", "1")));
        }
        JsonArray auths = new JsonArray();
        auths.add(wrap("authentication", authentication(c)));
        if (c.flag("softToken.adhered")) {
            auths.add(SoftTokenServices.softTokenAuthentication());
        }
        String lastChannel = c.previousAccessChannel == null ? "MB" : c.previousAccessChannel;
        return obj("systemUser.userId", c.userId(),
                "systemUser.administrator", "false",
                "systemUser.institution.sIntitutionId", c.get("institution.id"),
                "systemUser.institution.customer.identificationNumber", c.get("identificationNumber"),
                "systemUser.institution.customer.identificationType.mnemonic", c.get("identificationType.mnemonic"),
                "systemUser.customer.firstName1", c.get("firstName"),
                "systemUser.customer.lastName1", c.get("lastName"),
                "systemUser.customer.basicIndividualData.birthDate", state.serviceDate(LocalDate.parse(c.get("birthDate"))),
                "systemUser.authentications", auths,
                "systemUser.securityItems", items,
                "systemUser.bankSegment.segment", c.get("institution.bankSegment"),
                "segment.name", c.get("institution.segment"),
                "segment.enabledQR", c.get("institution.enabledQR"),
                "canLogin", Boolean.toString(!c.blocked),
                "itemSubproductPermissionSet", new JsonArray(),
                "generic.lastAccessDateUserInChannel", state.serviceDate(accessOrNow(state, c)),
                "generic.currentDate", state.serviceDate(state.now()),
                "lastAccessChannel.mnemonic", lastChannel,
                "lastAccessChannel.shortDesc", str(state.data, "channels." + lastChannel, lastChannel));
    }

    /**
     * The customer's identification type as the session holds it: its code in the backend's
     * "key=value;" form (uriTech=01;), from which the app names the soft-token key of the security header.
     */
    static JsonObject identificationType(Customer c) {
        JsonObject type = ServiceTable.object(c.seed, "identificationType");
        type.addProperty("originalCodes", "uriTech=" + str(type, "originalCodes", "") + ";");
        return type;
    }

    static JsonObject customerBlock(BankState state, Customer c) {
        return obj("identificationNumber", c.get("identificationNumber"),
                "identificationType", identificationType(c),
                "firstName1", c.get("firstName"),
                "lastName1", c.get("lastName"),
                "customerId", c.get("customerId"),
                "entityBV", c.get("entityBV"),
                "entityMIS", c.get("entityMIS"),
                "hasSessionMODOActive", Boolean.toString(c.flag("walletSessionActive")),
                "token.value", state.customerToken(c),
                "contactPhone.phoneNumber", c.get("phone"),
                "electronicsContact.emailAddressComplete", c.get("email"),
                "basicIndividualData.birthDate", state.serviceDate(LocalDate.parse(c.get("birthDate"))),
                "avatar.avatarNumber", c.get("avatarNumber"));
    }

    static JsonObject authentication(Customer c) {
        String dynAlias = c.get("authentication.dynamicAlias");
        return obj("alias", dynAlias,
                "authenticationSchema.authenticationSchemaId", c.get("authentication.schemaId"),
                "dynamicAuthenticacion.alias", dynAlias,
                "dynamicAuthenticacion.authenticationType.authenticationTypeId", c.get("authentication.typeId"),
                "dynamicAuthenticacion.authenticationType.weighting", c.get("authentication.weighting"));
    }

    private static ZonedDateTime accessOrNow(BankState state, Customer c) {
        return c.previousAccess == null ? state.now() : c.previousAccess;
    }

    static boolean hasCard(BankState state, Customer c, String family) {
        for (JsonElement card : c.list("cards")) {
            String sub = str(card.getAsJsonObject(), "subproduct");
            if (family.equals(str(state.data, "subproducts." + sub + ".family"))) {
                return true;
            }
        }
        return false;
    }
}
