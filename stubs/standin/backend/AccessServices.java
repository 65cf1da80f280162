/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code. This file answers the access
 * services of the credential jobs: processBiometricDeviceToUser (a phone's fingerprint login switched
 * on, event "A", or off, event "B", for the session's customer; job B20); for the password change
 * (B8, B17) singleSelectBasicIndividualDataAndCuit (the customer's birth date, which a new password
 * must not hold), deleteCustomerTypeOfAttempts (clears the customer's failed attempts of one kind)
 * and processAuthenticationToUserUpdate (checks the current password, counting a wrong one, and
 * keeps the new one with a fresh validity); massiveSelectCustomerESummary (the customer's products and
 * their e-statement subscription, asked on the way to the adhesion; B13) and
 * processCustomerToCompleteAdhesion (the terms and avatar of a first login; B6);
 * verifyCustomerContactsAndSendSecurityCode (mails the typed address a link with a fresh code, kept in
 * the customer's mailbox "emailLink"; an address the customer has verified already is named so) and
 * verifyCustomerTokenEmail (whether the link of that mail was opened; then the address is the
 * customer's, verified) for the e-mail challenge (B10); for the SMS challenge (B9) verifyCustomerContacts
 * (refuses a phone that another customer holds), processVirtualWalletVerification (texts the phone a
 * fresh six-digit code under a new verification id, kept in the customer's "smsCode" as the phone
 * receives it) and verifyVirtualWalletCode (a wrong code is refused with OTP_TOKEN_ERROR; the right one
 * makes the phone the customer's, verified, and answers a wallet token); for the first login with an ATM
 * key (B5) singleSelectTokenTechByCustomer (the token for a password change, also the login's tokenKey) and
 * processAuthenticationUserAndUnlockingAndNotify (the new password, with that token, replaces the key) and
 * modifyKeyStatusToCustomer (the replaced key is no longer active); for the security-question validation
 * (B19) massiveSelectQuestionAnswerIfNotHave (whether the customer holds answers already; else the seeded
 * questions to choose from and how many to answer); insertQuestionAnswerUser (B18: the customer's answers
 * to the questions picked, as many as the bank asks for, kept on the customer, who then holds answers).
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Access (credential) services, registered into a {@link ServiceTable}. */
public final class AccessServices {

    private AccessServices() {
    }

    public static void register(ServiceTable table) {
        table.register("processBiometricDeviceToUser", true, AccessServices::biometricDevice);
        table.register("singleSelectBasicIndividualDataAndCuit", false, AccessServices::basicIndividualData);
        table.register("deleteCustomerTypeOfAttempts", false, AccessServices::deleteAttempts);
        table.register("processAuthenticationToUserUpdate", false, AccessServices::updatePassword);
        table.register("massiveSelectCustomerESummary", false, AccessServices::eSummaries);
        table.register("processCustomerToCompleteAdhesion", true, AccessServices::completeAdhesion);
        table.register("verifyCustomerContactsAndSendSecurityCode", false, AccessServices::mailLink);
        table.register("verifyCustomerTokenEmail", false, AccessServices::mailLinkOpened);
        table.register("verifyCustomerContacts", false, AccessServices::verifyPhone);
        table.register("processVirtualWalletVerification", false, AccessServices::smsCode);
        table.register("verifyVirtualWalletCode", false, AccessServices::smsCodeEntered);
        table.register("singleSelectTokenTechByCustomer", false, AccessServices::passwordChangeToken);
        table.register("processAuthenticationUserAndUnlockingAndNotify", false, AccessServices::newPasswordWithToken);
        table.register("modifyKeyStatusToCustomer", false, AccessServices::keyReplaced);
        table.register("massiveSelectQuestionAnswerIfNotHave", false, AccessServices::questionsIfNotHave);
        table.register("insertQuestionAnswerUser", false, AccessServices::insertAnswers);
    }

    /** The answers to the questions the customer picked: as many as the bank asks for, each to a seeded question. */
    static JsonObject insertAnswers(Call call) throws ServiceError {
        Customer c = customerOf(call);
        JsonArray answers = new JsonArray();
        java.util.Set<String> known = new java.util.HashSet<>();
        for (JsonElement q : ServiceTable.list(call.state.data, "securityQuestions")) {
            known.add(str(q.getAsJsonObject(), "sQuestionId"));
        }
        java.util.Set<String> picked = new java.util.HashSet<>();
        for (JsonElement e : ServiceTable.list(call.body, "questionAnswers")) {
            String id = str(e.getAsJsonObject(), "questionAnswer.sQuestionId", "");
            String answer = str(e.getAsJsonObject(), "questionAnswer.answer", "");
            if (!known.contains(id) || answer.isEmpty() || !picked.add(id)) {
                throw new ServiceError("QUESTION_ANSWER_NOT_VALID", "Las respuestas no son válidas");
            }
            answers.add(obj("sQuestionId", id, "answer", answer));
        }
        if (answers.size() != call.state.setting("requiredSecurityQuestions", 3)) {
            throw new ServiceError("QUESTION_ANSWER_NOT_VALID", "Tenés que responder " + call.state.setting("requiredSecurityQuestions", 3) + " preguntas");
        }
        synchronized (c) {
            c.seed.add("questionAnswers", answers);
            c.seed.addProperty("hasSecretQuestion", true);
        }
        return new JsonObject();
    }

    /** The questions a customer without answers picks from; none for one who holds answers. */
    static JsonObject questionsIfNotHave(Call call) throws ServiceError {
        boolean hasQuestions = customerOf(call).flag("hasSecretQuestion");
        JsonObject reply = obj("generic.hasSecurityQuestions", hasQuestions ? "1" : "0");
        JsonArray questions = new JsonArray();
        if (!hasQuestions) {
            ServiceTable.put(reply, "generic.numberToBeAnswered",
                    String.valueOf(call.state.setting("requiredSecurityQuestions", 3)));
            for (JsonElement q : ServiceTable.list(call.state.data, "securityQuestions")) {
                questions.add(ServiceTable.wrap("questionAnswer", q));
            }
        }
        reply.add("questionAnswers", questions);
        return reply;
    }

    /** After a new password replaced it, the customer's ATM or temporary key is no longer active. */
    static JsonObject keyReplaced(Call call) throws ServiceError {
        Customer c = customerOf(call);
        c.seed.addProperty("keyStatus", "INACTIVE");
        return obj("keyStatus.mnemonic", "INACTIVE");
    }

    /** The token for the password change of the alias's customer, kept until the change uses it. */
    static JsonObject passwordChangeToken(Call call) throws ServiceError {
        String alias = str(call.body, "customer.alias", "");
        Customer c = call.state.customerByLoginName(alias);
        // Without a user (the user forgotten), the customer whose temporary key opened a recovery; the token closes it.
        for (JsonElement e : call.state.data.getAsJsonArray("customers")) {
            if (alias.isEmpty() && "true".equals(ServiceTable.str(e.getAsJsonObject(), "temporaryKeyRecovery"))) {
                c = call.state.customerByEntity(ServiceTable.str(e.getAsJsonObject(), "entityBV"));
                e.getAsJsonObject().remove("temporaryKeyRecovery");
            }
        }
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos un usuario con ese alias");
        }
        return obj("token.value", passwordChangeToken(call.state, c));
    }

    /** The customer's token for a password change without the current password (also the login's tokenKey), made on first use. */
    static String passwordChangeToken(BankState state, Customer c) {
        synchronized (c) {
            if (c.get("passwordChangeToken").isEmpty()) {
                c.seed.addProperty("passwordChangeToken", state.newToken());
            }
            return c.get("passwordChangeToken");
        }
    }

    /**
     * A password set without the current one (an ATM key's first login): the token of
     * singleSelectTokenTechByCustomer must come with it; the new password replaces the key.
     */
    static JsonObject newPasswordWithToken(Call call) throws ServiceError {
        Customer c = customerOf(call);
        String fresh = str(call.body, "authentication.dynamicAuthenticacion.authenticationAnswer", "");
        synchronized (c) {
            if (c.get("passwordChangeToken").isEmpty() || !c.get("passwordChangeToken").equals(str(call.body, "token.value"))) {
                throw new ServiceError("TOKEN_NOT_VALID", "La operación no está autorizada");
            }
            if (fresh.isEmpty() || fresh.equals(c.get("password"))) {
                throw new ServiceError("NEWPWD_INVALID", "La nueva clave no es válida");
            }
            c.seed.remove("passwordChangeToken");
            c.seed.addProperty("password", fresh);
            c.seed.addProperty("passwordAgeDays", java.time.temporal.ChronoUnit.DAYS.between(c.baseDay, call.state.now().toLocalDate()));
        }
        return new JsonObject();
    }

    /** The phone's last ten digits (area code and number, as the seed keeps them). */
    static String phoneDigits(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** A phone that another customer holds is refused; any other goes on. */
    static JsonObject verifyPhone(Call call) throws ServiceError {
        Customer c = customerOf(call);
        String phone = phoneDigits(str(call.body, "customer.contactPhone.phoneNumber"));
        for (JsonElement e : call.state.data.getAsJsonArray("customers")) {
            JsonObject other = e.getAsJsonObject();
            if (other != c.seed && !phone.isEmpty() && phone.equals(phoneDigits(str(other, "phone")))) {
                throw new ServiceError("PERSONA_PHONE_IN_USO", "El celular ingresado pertenece a otra persona");
            }
        }
        return obj("generic.phoneVerified", phone.equals(phoneDigits(c.get("phone"))) && "true".equals(c.get("phoneVerified")));
    }

    /** Texts the phone a fresh six-digit code under a new verification id. */
    static JsonObject smsCode(Call call) throws ServiceError {
        Customer c = customerOf(call);
        String verificationId = call.state.newToken();
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        c.seed.add("smsCode", obj("phone", phoneDigits(str(call.body, "customer.contactPhone.phoneNumber")),
                "verificationId", verificationId, "code", code));
        return obj("virtualWallet.verificationId", verificationId, "virtualWallet.isNewUser", true,
                "virtualWallet.verificationExpiresIn", "300");
    }

    /** The code typed for a verification: a wrong one is refused; the right one makes the phone the customer's, verified. */
    static JsonObject smsCodeEntered(Call call) throws ServiceError {
        Customer c = customerOf(call);
        synchronized (c) {
            if (!str(call.body, "virtualWallet.verificationId", "").equals(c.get("smsCode.verificationId"))
                    || !str(call.body, "virtualWallet.verificationValue", "").equals(c.get("smsCode.code"))) {
                throw new ServiceError("OTP_TOKEN_ERROR", "El código ingresado no es correcto");
            }
            c.seed.addProperty("phone", c.get("smsCode.phone"));
            c.seed.addProperty("phoneVerified", true);
            c.seed.remove("smsCode");
        }
        return obj("walletToken.accessToken", call.state.newToken(), "walletToken.refreshToken", call.state.newToken(),
                "walletToken.expiresIn", "3600", "walletToken.tokenType", "bearer");
    }

    /** Mails the typed address a link holding a fresh code, unless the customer has that address verified already. */
    static JsonObject mailLink(Call call) throws ServiceError {
        Customer c = customerOf(call);
        String address = str(call.body, "customer.electronicsContact.emailAddressComplete", "");
        if (address.equalsIgnoreCase(c.get("email")) && "true".equals(c.get("emailVerified"))) {
            return obj("generic.emailVerified", true);
        }
        String code = call.state.newToken();
        c.seed.add("emailLink", obj("address", address, "code", code, "opened", false));
        return obj("generic.emailVerified", false, "emailCodeToken.value", code);
    }

    /** Whether the link of the customer's last mail was opened: then that address becomes the customer's, verified. */
    static JsonObject mailLinkOpened(Call call) throws ServiceError {
        Customer c = customerOf(call);
        synchronized (c) {
            boolean opened = "true".equals(c.get("emailLink.opened"));
            if (opened) {
                c.seed.addProperty("email", c.get("emailLink.address"));
                c.seed.addProperty("emailVerified", true);
                c.seed.remove("emailLink");
            }
            return obj("generic.validHash", opened);
        }
    }

    /** The person opens the link of the last mail sent to this address, as a mail client does; false when none was sent. */
    public static boolean openMailLink(BankState state, String address) {
        for (JsonElement e : state.data.getAsJsonArray("customers")) {
            JsonObject link = e.getAsJsonObject().getAsJsonObject("emailLink");
            if (link != null && address.equalsIgnoreCase(str(link, "address"))) {
                link.addProperty("opened", true);
                return true;
            }
        }
        return false;
    }

    /** The first-login adhesion of the session's customer: the signed terms version and the chosen avatar are kept. */
    static JsonObject completeAdhesion(Call call) throws ServiceError {
        Customer c = call.customer();
        call.requireMatch("customer.identificationNumber", c.get("identificationNumber"), "CUSTOMER_NOT_VALID");
        String version = str(call.body, "customer.termsAndConditionsVersion", "");
        if (!"true".equals(str(call.body, "customer.signedTermsAndConditions"))
                || !version.equals(call.state.setting("termsAndConditionsVersion", "1"))) {
            throw new ServiceError("TERMS_NOT_SIGNED", "Falta aceptar los términos y condiciones vigentes");
        }
        String avatar = str(call.body, "customer.avatar.avatarNumber", "");
        if (avatar.isEmpty()) {
            throw new ServiceError("AVATAR_REQUIRED", "Falta elegir el avatar");
        }
        c.seed.addProperty("termsAndConditionsVersion", version);
        c.seed.addProperty("avatarNumber", avatar);
        return obj("customer.customerId", c.get("customerId"));
    }

    /** The customer's accounts and credit cards with their e-statement subscription (none yet). */
    static JsonObject eSummaries(Call call) throws ServiceError {
        Customer c = customerOf(call);
        JsonArray accounts = new JsonArray();
        JsonArray creditCards = new JsonArray();
        for (JsonElement a : c.list("accounts")) {
            accounts.add(ServiceTable.wrap("accountESummary", obj("account.number", str(a.getAsJsonObject(), "number"),
                    "account.subproduct.mnemonic", str(a.getAsJsonObject(), "subproduct"),
                    "account.currency.mnemonic", str(a.getAsJsonObject(), "currency"), "adhered", "false")));
        }
        for (JsonElement card : c.list("cards")) {
            if ("CREDIT_CARD".equals(str(card.getAsJsonObject(), "subproduct"))) {
                creditCards.add(ServiceTable.wrap("creditCardESummary", obj("creditCard.number", str(card.getAsJsonObject(), "number"),
                        "creditCard.brand.mnemonic", str(card.getAsJsonObject(), "brand"), "adhered", "false")));
            }
        }
        return obj("accountESummaries", accounts, "creditCardESummaries", creditCards);
    }

    /** The customer of the identification the body names, else of the session, else of the entity or system user the body names. */
    static Customer customerOf(Call call) throws ServiceError {
        Customer c = call.state.customerByIdentification(str(call.body, "customer.identificationType.mnemonic"),
                str(call.body, "customer.identificationNumber"));
        if (c == null && call.session != null) {
            c = call.session.customer;
        }
        if (c == null) {
            c = call.state.customerByEntity(str(call.body, "customer.entityBV"));
        }
        if (c == null) {
            String userId = str(call.body, "systemUser.userId", str(call.body, "userId"));
            c = userId == null ? null : call.state.customerByUserId(userId);
        }
        if (c == null) {
            throw new ServiceError("CUSTOMER_NOT_FOUND", "No encontramos el cliente");
        }
        return c;
    }

    /** The customer's birth date (service date form) and CUIT. */
    static JsonObject basicIndividualData(Call call) throws ServiceError {
        Customer c = customerOf(call);
        return obj("basicIndividualData.birthDate", call.state.serviceDate(java.time.LocalDate.parse(c.get("birthDate"))),
                "basicIndividualData.sexCode.mnemonic", c.get("sexCode"),
                "cuit.cuitNumber", "27" + c.get("identificationNumber") + "4");
    }

    /** Forgets the customer's failed attempts of the kind named in generic.parameterType. */
    static JsonObject deleteAttempts(Call call) throws ServiceError {
        Customer c = customerOf(call);
        String kind = str(call.body, "generic.parameterType", "");
        c.attempts.remove(kind);
        return obj("generic.parameterType", kind);
    }

    /**
     * Password change: the current answer must be the customer's password (a wrong one is counted, and
     * the reply says how many and whether the limit is reached); the new one is kept and is valid
     * again for the configured days.
     */
    static JsonObject updatePassword(Call call) throws ServiceError {
        Customer c = customerOf(call);
        String current = null;
        String fresh = null;
        for (JsonElement e : authentications(call.body)) {
            JsonObject auth = e.getAsJsonObject();
            String answer = str(auth, "dynamicAuthenticacion.authenticationAnswer");
            if ("newAuthentication".equals(str(auth, "name")) || fresh == null && current != null) {
                fresh = answer;
            } else {
                current = answer;
            }
        }
        if (fresh == null || fresh.isEmpty()) {
            throw new ServiceError("NEWPWD_INVALID", "La nueva clave no es válida");
        }
        synchronized (c) {
            if (current != null && !current.isEmpty() && !current.equals(c.get("password"))) {
                int failed = c.attempts.merge("clave_actual", 1, Integer::sum);
                int max = call.state.setting("maxFailedAttempts", 3);
                return obj("generic.failAttempts", failed, "generic.maxFailAttempts", failed >= max);
            }
            if (fresh.equals(c.get("password"))) {
                throw new ServiceError("PASSWORD_NOT_VALID", "La nueva clave debe ser distinta de la actual");
            }
            c.attempts.remove("clave_actual");
            c.seed.addProperty("password", fresh);
            c.seed.addProperty("passwordAgeDays", java.time.temporal.ChronoUnit.DAYS.between(c.baseDay, call.state.now().toLocalDate()));
            c.seed.addProperty("mustChangePassword", false);
        }
        return new JsonObject();
    }

    /** The authentication blocks of a user update, in the order sent (current, then new). */
    static JsonArray authentications(JsonObject body) {
        JsonArray found = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("authentication")) {
                if (e.getValue().isJsonArray()) {
                    found.addAll(e.getValue().getAsJsonArray());
                } else if (e.getValue().isJsonObject()) {
                    found.add(e.getValue());
                }
            } else if (e.getValue().isJsonObject()) {
                found.addAll(authentications(e.getValue().getAsJsonObject()));
            }
        }
        return found;
    }

    /** Adds ("A") or removes ("B") the phone among the customer's fingerprint-login devices. */
    static JsonObject biometricDevice(Call call) throws ServiceError {
        Customer c = call.customer();
        String device = str(call.body, "biometricDevice.universalIdentifier", "");
        String event = str(call.body, "generic.eventType", "");
        JsonArray devices = c.list("fingerprintDevices");
        JsonArray kept = new JsonArray();
        for (JsonElement d : devices) {
            if (!device.equals(str(d.getAsJsonObject(), "universalIdentifier"))) {
                kept.add(d);
            }
        }
        if ("A".equals(event)) {
            kept.add(obj("universalIdentifier", device, "brand", str(call.body, "biometricDevice.brand"),
                    "model", str(call.body, "biometricDevice.model")));
        } else if (!"B".equals(event)) {
            throw new ServiceError("EVENT_TYPE_NOT_VALID", "Tipo de evento desconocido: " + event);
        } else if (kept.size() == devices.size()) {
            throw new ServiceError("DATOS_BIOMETRICOS_INEXISTENTES", "El dispositivo no tiene la huella registrada");
        }
        c.seed.add("fingerprintDevices", kept);
        return obj("generic.eventType", event);
    }
}
