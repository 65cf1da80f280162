/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code. This file answers the
 * self-management services that the forgot user / forgot password flow (jobs B13/B14) calls
 * before it reaches the document scan: getIdTypes (the identification types of data.json),
 * verifyCustomerInMacro (is the person with this identification a customer, with which key type)
 * (or, for a person who is none, NEW_CUSTOMER_MACRO with just the identification sent),
 * verifyCustomer (has the customer a digital user), verifyCustomerChallenge (the adhesion token, the
 * customer's data and the terms to accept for a customer without a digital user, after checking the
 * temporary key when one is given; job B13/B16), verifyTokenAdhesion (the adhesion of that token) and verifySystemUserExistsByIdsInProfiling
 * (does the typed user alias belong to that identification) and
 * singleSelectCustomerEnrollmentBiometricDaon (has the customer a face registered and enrolled with
 * the biometric server); and, for the identity validation against the national registry (RNP,
 * job B12), singleSelectCustomerCountTocRenaper (how many failed registry validations the person
 * has, and whether the limit is reached; singleSelectCustomerTocRenaperAdheredCount for a digital
 * customer's validation) and processCustomerTocRenaper{Adhered,NotAdhered}InsertReset
 * (a failed validation raises that count, a second chance resets it); the other validations' attempts
 * by type: processCustomerTypeOfAttemptsVerify (the count of the request's type) and
 * processCustomerTypeOfAttemptsInsert (a failed attempt of that type); for the self-enrolment (B16)
 * singleSelectSystemUserAndAccessData (the system user of an id and its last access; verifyCustomer
 * makes the system user of a customer who has none), massiveSelectAvatar (the avatars of data.json),
 * verifyCustomerByAlias (refuses an alias that is taken), insertCustomerSelfEnrollment (the digital
 * user of the adhesion's token: alias, password, avatar, terms, mail and phone) and
 * processCustomerPermissionToSelfManage (keeps the customer's answer to a self-management permission);
 * for the user recovery of a customer with a temporary key (B14) verifyCustomerTemporalKey (the key typed is
 * the identified customer's temporary key, of the key type sent; it opens the customer's recovery) and processEmailSelfManagement (the mail
 * with the user that closes a recovery).
 */
package standin.backend;

import static standin.backend.ServiceTable.list;
import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Self-management (forgot user / password) services, registered into a {@link ServiceTable}. */
public final class SelfManagementServices {

    private SelfManagementServices() {
    }

    public static void register(ServiceTable table) {
        table.register("getIdTypes", false, SelfManagementServices::identificationTypes);
        table.register("verifyCustomerInMacro", false, SelfManagementServices::verifyCustomerInMacro);
        table.register("verifyCustomer", false, SelfManagementServices::verifyCustomer);
        table.register("verifyCustomerChallenge", false, SelfManagementServices::verifyCustomerChallenge);
        table.register("verifyTokenAdhesion", false, SelfManagementServices::verifyTokenAdhesion);
        table.register("verifySystemUserExistsByIdsInProfiling", false, SelfManagementServices::verifySystemUserExists);
        table.register("singleSelectCustomerEnrollmentBiometricDaon", false, SelfManagementServices::faceEnrollment);
        table.register("processCustomerTypeOfAttemptsVerify", false, SelfManagementServices::typeAttempts);
        table.register("processCustomerTypeOfAttemptsInsert", false, SelfManagementServices::typeAttemptFailed);
        table.register("singleSelectCustomerCountTocRenaper", false, SelfManagementServices::registryAttempts);
        table.register("singleSelectCustomerTocRenaperAdheredCount", false, SelfManagementServices::registryAttempts);
        table.register("processCustomerTocRenaperAdheredInsertReset", false, SelfManagementServices::registryValidation);
        table.register("processCustomerTocRenaperNotAdheredInsertReset", false, SelfManagementServices::registryValidation);
        table.register("singleSelectSystemUserAndAccessData", false, SelfManagementServices::systemUserAccess);
        table.register("massiveSelectAvatar", false, SelfManagementServices::avatars);
        table.register("verifyCustomerByAlias", false, SelfManagementServices::aliasFree);
        table.register("insertCustomerSelfEnrollment", false, SelfManagementServices::selfEnrollment);
        table.register("processCustomerPermissionToSelfManage", false, SelfManagementServices::selfManagePermission);
        table.register("verifyCustomerTemporalKey", false, SelfManagementServices::verifyTemporalKey);
        table.register("processEmailSelfManagement", false, SelfManagementServices::emailSelfManagement);
    }

    /**
     * The customer's system user id; a customer without one gets it now, as the bank makes the system
     * user of a customer who starts the adhesion (its alias and password come with the enrolment).
     */
    static String systemUserId(Customer c) {
        synchronized (c) {
            if (c.userId().isEmpty()) {
                c.seed.addProperty("userId", "U" + c.get("customerId").replaceAll("[^0-9]", ""));
            }
            return c.userId();
        }
    }

    /** The system user of the id and its last access (none before the first login). */
    static JsonObject systemUserAccess(Call call) throws ServiceError {
        Customer c = call.state.customerByUserId(str(call.body, "systemUser.userId"));
        if (c == null) {
            throw new ServiceError("SYSTEM_USER_NOT_FOUND", "No encontramos el usuario");
        }
        JsonObject reply = obj("systemUser.userId", c.userId(), "systemUser.customer", customerBlock(c));
        if (c.lastAccess != null) {
            reply.add("generic", obj("lastAccessDateUserInChannel", call.state.serviceDate(c.lastAccess)));
            reply.add("lastAccessChannel", obj("mnemonic", c.lastAccessChannel,
                    "shortDesc", str(call.state.data, "channels." + c.lastAccessChannel, c.lastAccessChannel)));
        }
        return reply;
    }

    /** The avatars a new digital user can pick, each wrapped as {"avatar": {"avatarNumber": ...}}. */
    static JsonObject avatars(Call call) {
        JsonArray avatars = new JsonArray();
        for (JsonElement n : list(call.state.data, "avatars")) {
            avatars.add(obj("avatar.avatarNumber", n.getAsString()));
        }
        return wrap("avatars", avatars);
    }

    /** A new user alias is free unless a customer holds it already. */
    static JsonObject aliasFree(Call call) throws ServiceError {
        String alias = str(call.body, "customer.alias", "");
        if (call.state.customerByLoginName(alias) != null) {
            throw new ServiceError("ALIAS_ALREADY_EXISTS", "El usuario " + alias + " ya existe, elegí otro");
        }
        return obj("customer.alias", alias);
    }

    /**
     * The enrolment of the adhesion under the sent token: the customer's digital user takes the chosen
     * alias, password and avatar, with the accepted terms, the mail and the phone of the adhesion.
     */
    static JsonObject selfEnrollment(Call call) throws ServiceError {
        Customer c = call.state.customerByIdentification(str(call.body, "customer.identificationType.mnemonic"),
                str(call.body, "customer.identificationNumber"));
        if (c == null || c.get("adhesionToken").isEmpty() || !c.get("adhesionToken").equals(sentToken(call))) {
            throw new ServiceError("ADHESION_TOKEN_NOT_VALID", "La adhesión no está iniciada");
        }
        String alias = str(call.body, "authentication.dynamicAuthenticacion.alias", "");
        if (call.state.customerByLoginName(alias) != null) {
            throw new ServiceError("ALIAS_ALREADY_EXISTS", "El usuario " + alias + " ya existe, elegí otro");
        }
        synchronized (c) {
            c.seed.addProperty("alias", alias);
            c.seed.addProperty("password", str(call.body, "authentication.dynamicAuthenticacion.authenticationAnswer", ""));
            c.seed.addProperty("passwordAgeDays", 0);
            c.seed.getAsJsonObject("authentication").addProperty("dynamicAlias", alias + ".clave");
            c.seed.addProperty("avatarNumber", str(call.body, "customer.avatar.avatarNumber", ""));
            c.seed.addProperty("termsAndConditionsVersion", str(call.body, "customer.termsAndConditionsVersion", ""));
            String mail = str(call.body, "customer.electronicsContact.emailAddressComplete", "");
            if (!mail.isEmpty()) {
                c.seed.addProperty("email", mail);
            }
            String phone = str(call.body, "contactPhone.phoneNumber", "");
            if (!phone.isEmpty()) {
                c.seed.addProperty("phone", AccessServices.phoneDigits(phone));
            }
            c.seed.remove("adhesionToken");
        }
        return obj("systemUser.userId", systemUserId(c), "systemUser.alias", alias);
    }

    /**
     * The temporary key typed in the recovery (generic.key) checked against the identified customer's, whose key
     * type must be the one sent (keyType.mnemonic); a wrong key is refused and counted, as the adhesion counts it.
     */
    static JsonObject verifyTemporalKey(Call call) throws ServiceError {
        Customer c = identified(call);
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos un cliente con esa identificación");
        }
        if (c.get("temporaryKey").isEmpty() || !c.get("keyType").equals(str(call.body, "keyType.mnemonic", ""))) {
            throw new ServiceError("TEMPORAL_KEY_NOT_ACTIVE", "No tenés una clave temporal vigente");
        }
        if (!c.get("temporaryKey").equals(str(call.body, "generic.key", ""))) {
            int failed = c.attempts.merge("clave_temporal", 1, Integer::sum);
            throw new ServiceError("TEMPORAL_KEY_NOT_VALID", "La clave temporal no es correcta (intento " + failed + ")");
        }
        // The customer's recovery is open: a password change sent without a user is theirs.
        c.seed.addProperty("temporaryKeyRecovery", true);
        return obj("customer", customerBlock(c), "keyType", keyType(c));
    }

    /** Keeps the customer's answer to one self-management permission (generic.permissionToSelfManageType). */
    static JsonObject selfManagePermission(Call call) throws ServiceError {
        Customer c = identified(call);
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos un cliente con esa identificación");
        }
        String type = str(call.body, "generic.permissionToSelfManageType", "");
        synchronized (c) {
            JsonObject permissions = c.seed.getAsJsonObject("selfManagePermissions");
            if (permissions == null) {
                permissions = new JsonObject();
                c.seed.add("selfManagePermissions", permissions);
            }
            permissions.addProperty(type, str(call.body, "generic.permissionToSelfManageValue", ""));
        }
        return obj("generic.permissionToSelfManageType", type);
    }

    /** Failed registry (RNP) validations a person may have before the validation is closed. */
    static final int REGISTRY_MAX_FAILED_ATTEMPTS = 3;

    /** The person's failed registry validations and whether the limit is reached. */
    static JsonObject registryAttempts(Call call) throws ServiceError {
        Customer c = identified(call);
        return attempts(c == null ? 0 : c.failedRegistryValidations);
    }

    /** A registry validation's outcome: generic.increment failures more, or back to none on a reset. */
    static JsonObject registryValidation(Call call) throws ServiceError {
        Customer c = identified(call);
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos un cliente con esa identificación");
        }
        synchronized (c) {
            c.failedRegistryValidations = "true".equals(str(call.body, "generic.reset")) ? 0
                    : c.failedRegistryValidations + Integer.parseInt(str(call.body, "generic.increment", "0"));
            return attempts(c.failedRegistryValidations);
        }
    }

    /** The person's failed attempts of the request's validation type (generic.parameterType). */
    static JsonObject typeAttempts(Call call) throws ServiceError {
        Customer c = identified(call);
        return attempts(c == null ? 0 : c.attempts.getOrDefault(str(call.body, "generic.parameterType", ""), 0));
    }

    /** One more failed attempt of the request's validation type (deleteCustomerTypeOfAttempts clears them). */
    static JsonObject typeAttemptFailed(Call call) throws ServiceError {
        Customer c = identified(call);
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos un cliente con esa identificación");
        }
        return attempts(c.attempts.merge(str(call.body, "generic.parameterType", ""), 1, Integer::sum));
    }

    static JsonObject attempts(int failed) {
        return obj("generic.failAttempts", failed, "generic.maxFailAttempts", failed >= REGISTRY_MAX_FAILED_ATTEMPTS);
    }

    /** The customer of the body's identification; the number must be there. */
    static Customer identified(Call call) throws ServiceError {
        String number = str(call.body, "customer.identificationNumber");
        if (number == null || number.isEmpty()) {
            throw new ServiceError("INVALID_IDENTIFICATION", "Falta el número de identificación");
        }
        return byIdentification(call);
    }

    /** The identification types, each wrapped as {"identificationType": {...}}. */
    static JsonObject identificationTypes(Call call) {
        JsonArray types = new JsonArray();
        for (JsonElement type : list(call.state.data, "identificationTypes")) {
            types.add(wrap("identificationType", type.deepCopy()));
        }
        return wrap("identificationTypes", types);
    }

    /**
     * Customer lookup by identification: CUSTOMER_MACRO with the entities and the key type (the
     * six-digit key when the customer has one, else the ATM key), NEW_CUSTOMER_MACRO otherwise.
     */
    static JsonObject verifyCustomerInMacro(Call call) {
        Customer c = byIdentification(call);
        if (c == null) {
            // Not a customer: the person's customer block holds only the identification that was sent.
            JsonObject person = obj("identificationNumber", str(call.body, "customer.identificationNumber"),
                    "identificationType", ServiceTable.object(call.body, "customer.identificationType"));
            for (String block : new String[] {"avatar", "address", "contactPhone", "electronicsContact",
                    "systemUser", "insuranceType", "cuit", "vatCondition", "activity", "basicIndividualData"}) {
                person.add(block, new JsonObject());
            }
            // No branch and no key: their fields come empty, as the app reads them.
            person.add("originatingBranch", obj("sBranchId", "", "name", ""));
            return obj("generic.path", "NEW_CUSTOMER_MACRO", "customer", person,
                    "keyType", obj("mnemonic", "", "shortDesc", "", "longDesc", "", "originalCodes", ""));
        }
        return obj("generic.path", "CUSTOMER_MACRO",
                "customer", customerBlock(c),
                "keyType", keyType(c),
                "bankSegment.mnemonic", c.get("institution.bankSegment"));
    }

    /** The customer's digital user: USER_EXISTS with names and user id when it has an alias. */
    static JsonObject verifyCustomer(Call call) throws ServiceError {
        Customer c = byIdentification(call);
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos un cliente con esa identificación");
        }
        boolean hasUser = c.get("alias") != null && !c.get("alias").isEmpty();
        return obj("generic.path", hasUser ? "USER_EXISTS" : "NEW_ADHESION",
                "generic.validateFullName", c.get("validateFullName"),
                "basicIndividualData.sBirthDate", c.get("birthDate"),
                "basicIndividualData.sexCode.mnemonic", c.get("sexCode"),
                "keyType", keyType(c),
                "basicIndividualData.customer", customerBlock(c),
                "customer", customerBlock(c),
                "customer.residenceCode.mnemonic", "ARG",
                "systemUser", obj("userId", systemUserId(c)),
                "preAdhesionToken.value", hasUser ? "" : java.util.UUID.randomUUID().toString(),
                "prospect.prospectId", "");
    }

    /**
     * The challenge data of a customer who asks for a digital user: a new adhesion token, the customer's
     * data and the terms and conditions of the seed; refused for a customer who already has a user.
     */
    static JsonObject verifyCustomerChallenge(Call call) throws ServiceError {
        Customer c = call.state.customerByEntity(str(call.body, "customer.entityBV"));
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos el cliente");
        }
        if (!c.get("alias").isEmpty()) {
            throw new ServiceError("USER_EXISTS", "El cliente ya tiene un usuario digital");
        }
        String answer = str(call.body, "authentication.temporalAuthenticationAnswer", "");
        if (!answer.isEmpty() && !answer.equals(c.get("temporaryKey"))) {
            int failed = c.attempts.merge("clave_temporal", 1, Integer::sum);
            throw new ServiceError("TEMPORAL_KEY_NOT_VALID", "La clave temporal no es correcta (intento " + failed + ")");
        }
        // The adhesion goes on under this token (verifyTokenAdhesion).
        String adhesionToken = java.util.UUID.randomUUID().toString();
        c.seed.addProperty("adhesionToken", adhesionToken);
        JsonArray terms = new JsonArray();
        terms.add(wrap("termsAndConditions", obj(
                "termsAndConditionsText", call.state.setting("termsAndConditionsText", ""),
                "termsAndConditionsVersion", call.state.setting("termsAndConditionsVersion", "1"))));
        JsonObject customer = customerBlock(c);
        customer.add("residenceCode", obj("mnemonic", "ARG"));
        customer.add("cuit", obj("identificationNumber", "27" + c.get("identificationNumber") + "4"));
        return obj("generic.signedTermsAndConditions", "false",
                "adhesionToken.value", adhesionToken,
                "authentication.dynamicAuthenticacion.authenticationType.authenticationTypeId", c.get("authentication.typeId"),
                "basicIndividualData.sBirthDate", c.get("birthDate"),
                "customer", customer,
                "termsAndConditionsList", terms);
    }

    /** The adhesion token of the body; the app sends the token entity as the text of its own JSON ({"token":{"value":...}}). */
    static String sentToken(Call call) {
        String token = str(call.body, "token.value", "");
        String sent = str(call.body, "token");
        if (token.isEmpty() && sent != null && sent.startsWith("{")) {
            token = str(com.google.gson.JsonParser.parseString(sent).getAsJsonObject(), "token.value", "");
        }
        return token;
    }

    /** The adhesion that verifyCustomerChallenge started under this token: the customer's data. */
    static JsonObject verifyTokenAdhesion(Call call) throws ServiceError {
        String token = sentToken(call);
        Customer c = null;
        for (JsonElement e : list(call.state.data, "customers")) {
            if (!token.isEmpty() && token.equals(str(e.getAsJsonObject(), "adhesionToken"))) {
                c = call.state.customerByEntity(str(e.getAsJsonObject(), "entityBV"));
            }
        }
        if (c == null) {
            throw new ServiceError("ADHESION_TOKEN_NOT_VALID", "La adhesión no está iniciada");
        }
        return obj("customer", customerBlock(c), "generic.isValid", "true");
    }

    /**
     * The mail that closes a recovery: the system user's customer gets its user (generic.isTruncated
     * "true": only its first letters) at its e-mail, kept in its mailbox "selfManagementMail".
     */
    static JsonObject emailSelfManagement(Call call) throws ServiceError {
        Customer c = call.state.customerByUserId(str(call.body, "systemUser.userId"));
        if (c == null) {
            throw new ServiceError("SYSTEM_USER_NOT_FOUND", "No encontramos el usuario");
        }
        boolean truncated = "true".equals(str(call.body, "generic.isTruncated", "false"));
        String alias = c.get("alias");
        String user = truncated && alias.length() > 3 ? alias.substring(0, 3) + "***" : alias;
        c.seed.add("selfManagementMail", obj("address", c.get("email"), "user", user));
        return obj("generic.isTruncated", String.valueOf(truncated), "generic.emailAddress", c.get("email"),
                "systemUser.userId", c.userId(), "systemUser.customer.alias", alias);
    }

    /** The system user of the alias typed in the recovery, when it is the identified customer's. */
    static JsonObject verifySystemUserExists(Call call) throws ServiceError {
        Customer c = call.state.customerByAlias(str(call.body, "systemUser.customer.alias"));
        if (c == null || !c.get("identificationNumber").equals(str(call.body, "systemUser.customer.identificationNumber"))) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "El usuario no corresponde a la identificación");
        }
        return obj("systemUser.userId", c.userId(), "systemUser.customer.alias", c.get("alias"));
    }

    /** The customer's face enrollment with the biometric server: the flags are "1" or "0". */
    static JsonObject faceEnrollment(Call call) throws ServiceError {
        // The biometric server's identification type is its own code, not the bank's mnemonic.
        Customer c = call.state.customerByIdentification(null, str(call.body, "customer.identificationNumber"));
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos un cliente con esa identificación");
        }
        return obj("generic.registeredFace", c.flag("faceBiometric.registered") ? "1" : "0",
                "generic.enrolledFace", c.flag("faceBiometric.enrolled") ? "1" : "0",
                "customer", customerBlock(c));
    }

    static Customer byIdentification(Call call) {
        return call.state.customerByIdentification(str(call.body, "customer.identificationType.mnemonic"),
                str(call.body, "customer.identificationNumber"));
    }

    /** The customer as the bank's customer entity carries it: every nested block is present. */
    static JsonObject customerBlock(Customer c) {
        return obj("entityBV", c.get("entityBV"), "entityMIS", c.get("entityMIS"),
                "identificationNumber", c.get("identificationNumber"),
                "identificationType", c.seed.get("identificationType").deepCopy(),
                "firstName1", c.get("firstName"), "lastName1", c.get("lastName"),
                "name", c.get("firstName") + " " + c.get("lastName"),
                "personTypeCode", "F",
                "avatar.avatarNumber", c.get("avatarNumber"),
                "address", new JsonObject(),
                "originatingBranch.sBranchId", c.get("institution.id"), "originatingBranch.name", "Sucursal Centro",
                "contactPhone.number", c.get("phone"),
                "electronicsContact.email", c.get("email"),
                "systemUser", new JsonObject(), "insuranceType", new JsonObject(),
                "cuit", new JsonObject(), "vatCondition", new JsonObject(), "activity", new JsonObject(),
                "basicIndividualData.sBirthDate", c.get("birthDate"),
                // The birth date as the app's feedback properties read it (DateUtils' service form), at noon UTC: the same day anywhere.
                "basicIndividualData.birthDate", java.time.LocalDate.parse(c.get("birthDate")).atTime(12, 0)
                        .atZone(java.time.ZoneOffset.UTC).format(BankState.SERVICE_FORMAT),
                "basicIndividualData.sexCode.mnemonic", c.get("sexCode"));
    }

    static JsonObject keyType(Customer c) {
        String mnemonic = !c.get("keyType").isEmpty() ? c.get("keyType")
                : c.flag("hasKeySixDig") ? "KEY_SIX_DIGITS_ACTIVE" : "GET_KEY_FOR_ATM";
        return obj("mnemonic", mnemonic, "shortDesc", mnemonic, "longDesc", mnemonic, "originalCodes", "");
    }
}
