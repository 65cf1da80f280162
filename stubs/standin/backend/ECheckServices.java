/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the electronic-check services (jobs J1-J10): the
 * customer's basic data (singleSelectBasicIndividualDataMis), the bank's string parameters
 * (massiveSelectStringEntryParameters, data.json stringEntries), the signature of the e-check terms
 * (singleSelectSystemUserSignTermsAndCondForECheck, insertSystemUserSignTermsAndCondForECheck),
 * the people a check can go to (verifyCustomerBeneficiaryData, data.json echeckBeneficiaries; for an
 * endorsement to negotiate in a market infrastructure, IMF, verifyCustomerBeneficiaryMarket), an
 * account's issue limits and the issue of new checks (singleSelectAccountECheckIssue,
 * processCheckDetailECheckIssueByUser, data.json echeckIssueLimits) and the customer's seeded
 * e-checks (data.json echecks); each action changes the check's state in the running server.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.put;
import static standin.backend.ServiceTable.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** E-check services, registered into a {@link ServiceTable}. */
public final class ECheckServices {

    private ECheckServices() {
    }

    public static void register(ServiceTable table) {
        table.register("singleSelectBasicIndividualDataMis", true, ECheckServices::basicIndividualData);
        table.register("massiveSelectStringEntryParameters", true, ECheckServices::stringEntries);
        table.register("singleSelectSystemUserSignTermsAndCondForECheck", true, ECheckServices::termsSigned);
        table.register("insertSystemUserSignTermsAndCondForECheck", true, ECheckServices::signTerms);
        table.register("massiveSelectCheckDetailElectronicCheck", true, ECheckServices::checks);
        table.register("singleSelectCheckDetailElectronicCheck", true, ECheckServices::checkDetail);
        table.register("massiveSelectCustomerOperationAllByFamily", true, ECheckServices::accounts);
        table.register("verifyCustomerBeneficiaryData", true, ECheckServices::beneficiary);
        table.register("verifyCustomerBeneficiaryMarket", true, ECheckServices::marketBeneficiary);
        table.register("singleSelectAccountECheckIssue", true, ECheckServices::issueControls);
        table.register("processCheckDetailECheckIssueByUser", true, ECheckServices::issue);
        // Each action moves the check named in the request from one of the states it applies to.
        action(table, "processCheckDetailElectronicCustody", "CUSTODIA", "ACTIVO");
        action(table, "processCheckDetailElectronicRescue", "ACTIVO", "CUSTODIA");
        action(table, "processCheckDetailElectronicDeposit", "DEPOSITADO", "ACTIVO");
        action(table, "processCheckDetailElectronicEndorsement", "ENDOSADO", "ACTIVO");
        action(table, "processCheckDetailElectronicCession", "CEDIDO", "ACTIVO", "RECHAZADO");
        action(table, "processCheckDetailElectronicCessionAdmit", "ACTIVO", "CESION-PENDIENTE");
        action(table, "processCheckDetailElectronicCessionRepudiate", "CESION-RECHAZADA", "CESION-PENDIENTE");
        action(table, "processCheckDetailElectronicCessionCancel", "ACTIVO", "CESION-PENDIENTE");
        action(table, "processCheckDetailElectronicRepudiate", "REPUDIADO", "ACTIVO-PENDIENTE", "EMITIDO-PENDIENTE");
        action(table, "processCheckDetailElectronicClearingAccept", "ACTIVO", "ACTIVO-PENDIENTE", "EMITIDO-PENDIENTE");
        action(table, "processCheckDetailElectronicClearingRepudiate", "REPUDIADO", "RECHAZADO");
        action(table, "processCheckDetailElectronicDevolutionRequest", "DEVOLUCION-PENDIENTE", "ACTIVO", "RECHAZADO");
        action(table, "processCheckDetailElectronicDevolutionAccept", "ANULADO", "DEVOLUCION-PENDIENTE");
        action(table, "processCheckDetailElectronicDevolutionReject", "ACTIVO", "DEVOLUCION-PENDIENTE");
        table.register("processCheckDetailElectronicDevolutionCancel", true, ECheckServices::cancelReturnOrAgreement);
    }

    /**
     * The app sends the same cancel for a return request and for the agreement a rejected check asks
     * for: a rejected check that asks for an agreement keeps its state with the agreement rejected;
     * a check with a pending return goes back to active; any other is refused.
     */
    static JsonObject cancelReturnOrAgreement(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject check = check(c, named(call.body));
        synchronized (c) {
            if ("RECHAZADO".equals(str(check, "status")) && "true".equals(str(check, "requiringAgreement", "false"))) {
                put(check, "agreementRejected", "true");
            } else if ("DEVOLUCION-PENDIENTE".equals(str(check, "status"))) {
                put(check, "status", "ACTIVO");
                put(check, "stampDateTime", call.state.serviceDate(call.state.now()));
            } else {
                throw new ServiceError("ECHECK_INVALID_STATUS", "El cheque " + str(check, "checkNumber") + " no admite esta operación en su estado actual");
            }
        }
        return timed(call, obj("checkDetail", entry(call.state, c, check)));
    }

    /** The customer's accounts as operations with their currency and product type (the e-check screens keep ARS ones). */
    static JsonObject accounts(Call call) {
        Customer c = call.customer();
        JsonArray out = new JsonArray();
        for (JsonElement e : c.list("accounts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject sub = ServiceTable.object(call.state.data, "subproducts." + str(p, "subproduct"));
            JsonObject account = TransferServices.account(call.state, c, p);
            JsonObject operation = ServiceTable.object(account, "customerOperationPermission.customerOperation");
            put(operation, "operationId", str(p, "number"));
            put(operation, "customerOperationId", str(p, "number"));
            put(operation, "currency", ServiceTable.object(call.state.data, "currencies." + str(p, "currency", "ARS")));
            operation.add("subproduct", obj("mnemonic", str(p, "subproduct"), "shortDesc", str(sub, "shortDesc"),
                    "product.productType", obj("mnemonic", str(p, "subproduct"), "shortDesc", str(sub, "shortDesc"))));
            account.getAsJsonObject("customerOperationPermission").add("customerOperation", operation);
            out.add(ServiceTable.wrap("account", account));
        }
        return obj("accounts", out);
    }

    /**
     * Registers an action on one check (checkDetail.checkNumber or checkIdentification of the
     * request): from one of the states given, the check moves to the new state; from any other, the
     * action is refused.
     */
    static void action(ServiceTable table, String service, String to, String... from) {
        table.register(service, true, call -> {
            Customer c = call.customer();
            JsonObject check = check(c, named(call.body));
            synchronized (c) {
                if (!java.util.Arrays.asList(from).contains(str(check, "status"))) {
                    throw new ServiceError("ECHECK_INVALID_STATUS", "El cheque " + str(check, "checkNumber") + " no admite esta operación en su estado actual");
                }
                put(check, "status", to);
                put(check, "stampDateTime", call.state.serviceDate(call.state.now()));
                // The account the deposit or custody names (the deposit's operation, the custody's account).
                String account = AccountServices.find(call.body.get("account"), "operationId");
                if (account != null) {
                    put(check, "accountNumber", account);
                }
            }
            return timed(call, obj("checkDetail", entry(call.state, c, check)));
        });
    }

    /** The beneficiary with the CUIT in customer.identificationNumber among the seeded ones (echeckBeneficiaries), or a refusal. */
    static JsonObject beneficiary(Call call) throws ServiceError {
        String cuit = str(call.body, "customer.identificationNumber", "");
        String name = seededBeneficiary(call, cuit);
        if (name.isEmpty()) {
            throw new ServiceError("BENEFICIARY_NOT_FOUND", "No encontramos un beneficiario con CUIT " + cuit);
        }
        return obj("beneficiary.name", name, "beneficiary.identificationNumber", cuit,
                "beneficiary.identificationType.mnemonic", str(call.body, "customer.identificationType.mnemonic", "CUIT"),
                "beneficiary.address", new JsonObject());
    }

    /** The name of the seeded beneficiary (echeckBeneficiaries) with this CUIT, or "" where none is known. */
    private static String seededBeneficiary(Call call, String cuit) {
        return cuit.startsWith("_") ? "" : str(call.state.data, "echeckBeneficiaries." + cuit, "");
    }

    /** Whether the market infrastructure knows the beneficiary of an IMF endorsement: wasFinded, and who it is. */
    static JsonObject marketBeneficiary(Call call) {
        String cuit = str(call.body, "checkDetail.cession.beneficiary.identificationNumber", "");
        String name = seededBeneficiary(call, cuit);
        if (name.isEmpty()) {
            return obj("generic.wasFinded", "false");
        }
        return obj("generic.wasFinded", "true", "checkDetail.cession.beneficiary.name", name,
                "checkDetail.cession.beneficiary.identificationNumber", cuit,
                "checkDetail.cession.beneficiary.identificationType.mnemonic",
                str(call.body, "checkDetail.cession.beneficiary.identificationType.mnemonic", "CUIT"),
                "checkDetail.cession.beneficiary.address", new JsonObject());
    }

    /**
     * The issue controls of the account in account.maskedNumber: how many checks and what amount it
     * may still issue, the seeded limits (echeckIssueLimits) less its issued checks still in force.
     */
    static JsonObject issueControls(Call call) throws ServiceError {
        Customer c = call.customer();
        int account = accountIndex(c, str(call.body, "account.maskedNumber", ""));
        JsonObject limits = ServiceTable.object(call.state.data, "echeckIssueLimits");
        int checks = Integer.parseInt(str(limits, "checks", "0"));
        java.math.BigDecimal amount = new java.math.BigDecimal(str(limits, "amount", "0"));
        for (JsonElement e : c.list("echecks")) {
            JsonObject check = e.getAsJsonObject();
            if ("ISSUED".equals(str(check, "role")) && str(check, "account", "0").equals(String.valueOf(account))
                    && IN_FORCE.contains(str(check, "status"))) {
                checks--;
                amount = amount.subtract(new java.math.BigDecimal(str(check, "amount")));
            }
        }
        return obj("accountECheckIssue.issueControlAvailable", "true",
                "accountECheckIssue.availableEcheck", String.valueOf(Math.max(checks, 0)),
                "accountECheckIssue.amountControlAvailable", "true",
                "accountECheckIssue.amountAvailable", amount.max(java.math.BigDecimal.ZERO).setScale(2).toPlainString());
    }

    /** The states of an issued check that still count against the account's issue limits. */
    static final java.util.List<String> IN_FORCE = java.util.Arrays.asList("EMITIDO-PENDIENTE", "ACTIVO", "ACTIVO-PENDIENTE",
            "CUSTODIA", "DEVOLUCION-PENDIENTE", "CESION-PENDIENTE", "ENDOSADO", "CEDIDO");

    /** The position of the customer's account with this number, or a refusal. */
    static int accountIndex(Customer c, String number) throws ServiceError {
        JsonArray accounts = c.list("accounts");
        for (int i = 0; i < accounts.size(); i++) {
            if (number.equals(str(accounts.get(i).getAsJsonObject(), "number"))) {
                return i;
            }
        }
        throw new ServiceError("ACCOUNT_NOT_FOUND", "No existe la cuenta " + number);
    }

    /**
     * Issues the checks of checkDetail (stockQuantity of them, one without it) from the customer's
     * account to the beneficiary: each joins the customer's issued checks, pending the
     * beneficiary's acceptance, with the next check number.
     */
    static JsonObject issue(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonElement sent = call.body.get("checkDetail");
        JsonObject detail = sent != null && sent.isJsonPrimitive() ? com.google.gson.JsonParser.parseString(sent.getAsString()).getAsJsonObject()
                : ServiceTable.object(call.body, "checkDetail");
        int account = accountIndex(c, str(detail, "account.operationId", ""));
        String cuit = str(detail, "beneficiaryId.identificationNumber", "");
        String name = str(call.state.data, "echeckBeneficiaries." + cuit, "");
        if (name.isEmpty()) {
            throw new ServiceError("BENEFICIARY_NOT_FOUND", "No encontramos un beneficiario con CUIT " + cuit);
        }
        java.time.LocalDate today = call.state.now().toLocalDate();
        String paid = str(detail, "paidDate", "");
        long payInDays = paid.length() < 8 ? 0 : java.time.temporal.ChronoUnit.DAYS.between(today,
                java.time.LocalDate.parse(paid.substring(0, 8), java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        int count = Integer.parseInt(str(detail, "stockQuantity", "1").isEmpty() ? "1" : str(detail, "stockQuantity", "1"));
        JsonArray issued = new JsonArray();
        synchronized (c) {
            JsonArray checks = c.list("echecks");
            for (int i = 0; i < count; i++) {
                int last = 0;
                for (JsonElement e : checks) {
                    last = Math.max(last, Integer.parseInt(str(e.getAsJsonObject(), "checkNumber")));
                }
                JsonObject check = obj("checkNumber", String.format("%08d", last + 1), "role", "ISSUED", "status", "EMITIDO-PENDIENTE",
                        "amount", new java.math.BigDecimal(str(detail, "amount")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                        "issuedDaysAgo", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(today, c.baseDay)),
                        "payInDays", String.valueOf(payInDays), "checkType", str(detail, "checkType.mnemonic", "COMUN"),
                        "concept", str(detail, "eCheckReasonSent.shortDesc", ""), "account", String.valueOf(account),
                        "drawer", obj("name", (c.get("lastName") + " " + c.get("firstName")).toUpperCase(), "cuit", cuit(c)),
                        "holder", obj("name", name, "cuit", cuit), "beneficiary", obj("name", name, "cuit", cuit));
                checks.add(check);
                issued.add(ServiceTable.wrap("checkDetail", entry(call.state, c, check)));
            }
        }
        return timed(call, obj("checkDetails", issued));
    }

    /** The session customer's basic data. */
    static JsonObject basicIndividualData(Call call) {
        Customer c = call.customer();
        return obj("basicIndividualData.firstName", c.get("firstName"),
                "basicIndividualData.lastName", c.get("lastName"),
                "basicIndividualData.identificationNumber", c.get("identificationNumber"),
                "basicIndividualData.identificationType", ServiceTable.object(c.seed, "identificationType"),
                "basicIndividualData.birthDate", c.get("birthDate"),
                "basicIndividualData.sexCode", c.get("sexCode"),
                "basicIndividualData.customer.cuit.identificationNumber", cuit(c),
                // The type of that number (the cession and the rescue read it).
                "basicIndividualData.customer.cuit.identificationType", obj("mnemonic", "CUIT", "shortDesc", "CUIT",
                        "longDesc", "Clave Única de Identificación Tributaria"));
    }

    /** The parameters of generic.productCode named in generic.sParameters ("A|B"), as string entries. */
    static JsonObject stringEntries(Call call) throws ServiceError {
        String product = str(call.body, "generic.productCode", "");
        JsonObject values = ServiceTable.object(call.state.data, "stringEntries." + product);
        if (values.size() == 0) {
            throw new ServiceError("PARAMETER_NOT_FOUND", "No hay parámetros para " + product);
        }
        JsonArray entries = new JsonArray();
        // The keys come as "A|B" in generic.sParameters, or as generic.parameters [{item}].
        java.util.List<String> keys = new java.util.ArrayList<>(java.util.Arrays.asList(str(call.body, "generic.sParameters", "").split("\\|")));
        for (JsonElement item : ServiceTable.list(call.body, "generic.parameters")) {
            keys.add(str(item.getAsJsonObject(), "item", ""));
        }
        for (String key : keys) {
            if (values.has(key)) {
                entries.add(obj("stringEntry.key", key, "stringEntry.value", str(values, key)));
            }
        }
        return timed(call, obj("stringEntries", entries));
    }

    /** Whether the customer signed the e-check terms of the version sent. */
    static JsonObject termsSigned(Call call) {
        String version = str(call.body, "generic.sTermsAndConditionsVersion", "");
        String signed = call.customer().get("echeck.termsVersion");
        return obj("generic.signedTermsAndConditions", Boolean.toString(!signed.isEmpty() && signed.equals(version)),
                "generic.sTermsAndConditionsVersion", version);
    }

    /** Records the customer's signature of the e-check terms (the current version of BVI ECITYC). */
    static JsonObject signTerms(Call call) {
        Customer c = call.customer();
        String version = str(call.state.data, "stringEntries.BVI.ECITYC", "1");
        synchronized (c) {
            put(c.seed, "echeck.termsVersion", version);
        }
        return obj("generic.signedTermsAndConditions", "true");
    }

    /**
     * The customer's checks of the tray in generic.queryTray: RECEIVED (the inbox), ISSUED, ENDORSED,
     * CEDED or PENDING_ACTIONS; narrowed by what the search sends: the check's number
     * (checkDetail.checkNumber), its state (checkDetail.eCheckStatus.mnemonic, the state's code or
     * name), its issue or payment date (checkDetail.eCheckDateType.mnemonic) from generic.dateFrom to
     * generic.dateTo, the customer's role in it (checkDetail.eCheckRoleType.mnemonic, with the
     * customer's CUIT) and the other party's (customer.identificationType.mnemonic, with the CUIT in
     * generic.roleTypeIdentificacionNumber).
     */
    static JsonObject checks(Call call) {
        Customer c = call.customer();
        String tray = str(call.body, "generic.queryTray", "RECEIVED");
        String status = str(call.body, "checkDetail.eCheckStatus.mnemonic", "");
        String number = str(call.body, "checkDetail.checkNumber", "");
        String dateType = str(call.body, "checkDetail.eCheckDateType.mnemonic", "");
        String from = str(call.body, "generic.dateFrom", "");
        String to = str(call.body, "generic.dateTo", "");
        // The customer's role in the check (with the customer's CUIT) and the other party's (with the CUIT typed).
        String[][] roles = {{str(call.body, "checkDetail.eCheckRoleType.mnemonic", ""), str(call.body, "customer.identificationNumber", "")},
            {str(call.body, "customer.identificationType.mnemonic", ""), str(call.body, "generic.roleTypeIdentificacionNumber", "")}};
        JsonArray out = new JsonArray();
        for (JsonElement e : c.list("echecks")) {
            JsonObject check = e.getAsJsonObject();
            String role = str(check, "role");
            String state = str(check, "status");
            boolean inTray;
            switch (tray) {
                case "ISSUED":
                    inTray = "ISSUED".equals(role);
                    break;
                case "ENDORSED":
                    inTray = "ENDOSADO".equals(state);
                    break;
                case "CEDED":
                    inTray = "CEDIDO".equals(state);
                    break;
                case "PENDING_ACTIONS":
                    inTray = state.endsWith("PENDIENTE");
                    break;
                default:
                    inTray = "RECEIVED".equals(role);
                    break;
            }
            JsonObject entry = entry(call.state, c, check);
            String date = str(entry, dateType.contains("ISSUE") || dateType.startsWith("EMISION") ? "issueDate" : "paidDate");
            boolean found = inTray && (number.isEmpty() || number.equals(str(check, "checkNumber")) || number.equals(str(entry, "checkIdentification")))
                    && (status.isEmpty() || status.equalsIgnoreCase(state) || status.equalsIgnoreCase(str(entry, "eCheckStatus.shortDesc")))
                    && (dateType.isEmpty() || from.isEmpty() || !instant(date).isBefore(instant(from)))
                    && (dateType.isEmpty() || to.isEmpty() || instant(date).isBefore(instant(to).plus(java.time.Duration.ofDays(1))));
            for (String[] party : roles) {
                String person = ROLES.get(party[0].toUpperCase());
                found &= person == null || party[1].isEmpty() || party[1].equals(str(ServiceTable.object(check, person), "cuit"));
            }
            if (found) {
                out.add(ServiceTable.wrap("checkDetail", entry));
            }
        }
        return timed(call, obj("metadata.paginationInfo", "", "checkDetails", out));
    }

    /** The person of a check each role of the search names (the app's role, or the role-type enum's code or name). */
    static final java.util.Map<String, String> ROLES = new java.util.HashMap<>();

    static {
        for (String role : new String[] {"ISSUER", "EMISOR"}) {
            ROLES.put(role, "drawer");
        }
        for (String role : new String[] {"BENEFISIARY", "BENEFICIARIO", "ENDORSER", "ENDOSANTE"}) {
            ROLES.put(role, "beneficiary");
        }
        for (String role : new String[] {"ENDOSED", "ENDOSATARIO"}) {
            ROLES.put(role, "holder");
        }
    }

    /** The moment a date in the service's form stands for. */
    static java.time.Instant instant(String serviceDate) {
        return java.time.ZonedDateTime.parse(serviceDate, BankState.SERVICE_FORMAT).toInstant();
    }

    /** One check of the customer, by checkDetail.checkNumber (or checkIdentification). */
    static JsonObject checkDetail(Call call) throws ServiceError {
        Customer c = call.customer();
        JsonObject check = check(c, str(call.body, "checkDetail.checkNumber", str(call.body, "checkDetail.checkIdentification", "")));
        return timed(call, obj("checkDetail", entry(call.state, c, check)));
    }

    /**
     * The reply with the server's time in the service's date form, the form the e-check screens read it
     * in (the opening hours of the parameters, a rescue's payment date against today).
     */
    static JsonObject timed(Call call, JsonObject reply) {
        reply.addProperty("serverTime", call.state.serviceDate(call.state.now()));
        return reply;
    }

    /** The number of the check a request names in its checkDetail block (sent as an object or as its JSON text). */
    static String named(JsonObject body) {
        String number = AccountServices.find(body.get("checkDetail"), "checkNumber");
        return number != null ? number : String.valueOf(AccountServices.find(body.get("checkDetail"), "checkIdentification"));
    }

    static JsonObject check(Customer c, String number) throws ServiceError {
        for (JsonElement e : c.list("echecks")) {
            JsonObject check = e.getAsJsonObject();
            if (number.equals(str(check, "checkNumber")) || number.equals(str(check, "checkIdentification"))) {
                return check;
            }
        }
        throw new ServiceError("ECHECK_NOT_FOUND", "No existe el cheque " + number);
    }

    /** The words that the check types' enum set (data.json enumSets.checkType) gives the type's code. */
    static String checkTypeDesc(BankState state, String code) {
        for (JsonElement e : ServiceTable.list(state.data, "enumSets.checkType.ECheckTypes")) {
            if (code.equals(str(e.getAsJsonObject(), "mnemonic"))) {
                return str(e.getAsJsonObject(), "shortDesc");
            }
        }
        return code;
    }

    /** A check in the form the app reads (every block it reads whole is sent). */
    static JsonObject entry(BankState state, Customer c, JsonObject check) {
        String st = str(check, "status");
        JsonObject account = c.list("accounts").get(Integer.parseInt(str(check, "account", "0"))).getAsJsonObject();
        java.time.LocalDate issued = c.baseDay.minusDays(Long.parseLong(str(check, "issuedDaysAgo", "0")));
        java.time.LocalDate paid = issued.plusDays(Long.parseLong(str(check, "payInDays", "0")));
        JsonObject entry = obj("checkNumber", str(check, "checkNumber"),
                "checkIdentification", str(check, "checkIdentification", str(check, "checkNumber")),
                "amount", str(check, "amount"),
                "issueDate", state.serviceDate(issued),
                "paidDate", state.serviceDate(paid),
                // When the check reached its state: its last action, or its issue.
                "stampDateTime", str(check, "stampDateTime", state.serviceDate(issued)),
                "eCheckStatus.mnemonic", st,
                "eCheckStatus.shortDesc", str(state.data, "echeckStates." + st, st),
                "eCheckStatusDescription", str(state.data, "echeckStates." + st, st),
                // A check is to order unless its seed says otherwise (NOT_TO_ORDER_CHECK).
                "characterType.mnemonic", str(check, "characterType", "TO_ORDER_CHECK"),
                "characterType.shortDesc", "NOT_TO_ORDER_CHECK".equals(str(check, "characterType", "")) ? "No a la orden" : "A la orden",
                "checkType.mnemonic", str(check, "checkType", "COMUN"),
                "checkType.shortDesc", checkTypeDesc(state, str(check, "checkType", "COMUN")),
                "statusReason.mnemonic", "",
                "concept", str(check, "concept", ""),
                "paymentReason", str(check, "concept", ""),
                "account.operationId", str(account, "number"),
                "account.bukNumber", str(account, "cbu"),
                // The account is the bank's own: the bank that issues the check.
                "account.bank.mnemonic", state.setting("bankName", "Banco"),
                "account.bank.shortDesc", state.setting("bankName", "Banco"),
                // The account's branch: its number within the CBU, with the customer's home zip code.
                "account.branch.sBranchId", str(account, "cbu").substring(3, 7),
                "account.branch.address.zipCode.mnemonic", c.get("address.zipCode.code"),
                "account.customer.identificationNumber", str(ServiceTable.object(check, "drawer"), "cuit"),
                "account.customer.name", str(ServiceTable.object(check, "drawer"), "name"),
                "tenureBeneficiary", person(check, "holder"),
                "issueToBeneficiary", person(check, "beneficiary"),
                "isAgreed", "false",
                "isIssuedCertificate", "false",
                "isRequiringAgreement", str(check, "requiringAgreement", "false"),
                "hasRequiringAgreementRejected", str(check, "agreementRejected", "false"),
                "isPendingCession", Boolean.toString("CESION-PENDIENTE".equals(st)),
                "isCessionAdmited", "false",
                "cmc7", str(check, "checkNumber"),
                "grouperId", "1",
                "displayCode", st);
        entry.add("endorsements", new JsonArray());
        entry.add("paidReferences", new JsonArray());
        entry.add("signatories", new JsonArray());
        JsonObject cession = obj("sCessionId", str(check, "checkNumber"), "cessionStatus.mnemonic", st,
                "issuer", person(check, "drawer"), "beneficiary", person(check, "holder"));
        JsonArray cessions = new JsonArray();
        if (st.startsWith("CESION")) {
            cessions.add(ServiceTable.wrap("cession", cession));
        }
        entry.add("cessions", cessions);
        entry.add("cession", cession);
        return entry;
    }

    /** A person of the check (drawer, beneficiary, holder) as a beneficiary block. */
    static JsonObject person(JsonObject check, String role) {
        JsonObject p = ServiceTable.object(check, role);
        return obj("name", str(p, "name", ""), "firstName1", str(p, "name", ""), "lastName1", "",
                "identificationNumber", str(p, "cuit", ""),
                "identificationType.mnemonic", "CUIT", "identificationType.shortDesc", "CUIT",
                "address", new JsonObject());
    }

    static String cuit(Customer c) {
        return "27" + c.get("identificationNumber") + "4";
    }
}
