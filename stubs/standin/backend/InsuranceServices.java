/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the insurance services (jobs K1-K4): the session
 * customer's policies (massiveSelectInsuranceByCustomer) and a policy's detail by its request
 * number (singleSelectInsurancePolicyDetail), its installments (massiveSelectLoanInstallmentByInsurance), a vehicle
 * policy's vehicle, accessories and payment detail (singleSelectVehicleDetail, massiveSelectAccessoryByVehicle,
 * singleSelectInsurancePaymentDetail), and the policy or the payment certificate sent by e-mail
 * (processEmailInsurancePolicyWithVehicle, processEmailInsuranceCertificate), jobs K1-K4; for a new insurance (K5)
 * the customer's data (singleSelectCustomerCobis) and the companies that quote a type with their
 * products and plans (massiveSelectInsuranceCompanyForQuotation, the seed's offers of that type),
 * payable from the customer's accounts, the provinces of an address (massiveSelectProvinceCode) and the
 * contracted plan, kept as the customer's new policy with the contact phone it was taken with (processInsuranceNewPolicy). The seed is the "insurances" part of data.json.
 */
package standin.backend;

import static standin.backend.ServiceTable.obj;
import static standin.backend.ServiceTable.str;
import static standin.backend.ServiceTable.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import standin.backend.BankState.Customer;
import standin.backend.ServiceTable.Call;
import standin.backend.ServiceTable.ServiceError;

/** Insurance services, registered into a {@link ServiceTable}. */
public final class InsuranceServices {

    private InsuranceServices() {
    }

    public static void register(ServiceTable table) {
        table.register("massiveSelectInsuranceByCustomer", true, InsuranceServices::policies);
        table.register("singleSelectInsurancePolicyDetail", true, InsuranceServices::policyDetail);
        table.register("massiveSelectLoanInstallmentByInsurance", true, InsuranceServices::installments);
        table.register("processEmailInsurancePolicyWithVehicle", true, InsuranceServices::emailPolicy);
        table.register("processEmailInsuranceCertificate", true, call -> email(call, "CERTIFICATE"));
        table.register("singleSelectInsurancePaymentDetail", true, InsuranceServices::paymentDetail);
        table.register("singleSelectVehicleDetail", true, call -> obj("vehicle", policy(call).getAsJsonObject("vehicle").deepCopy()));
        table.register("massiveSelectAccessoryByVehicle", true, InsuranceServices::accessories);
        table.register("singleSelectCustomerCobis", true, InsuranceServices::customerCobis);
        table.register("massiveSelectInsuranceCompanyForQuotation", true, InsuranceServices::quotation);
        table.register("massiveSelectProvinceCode", true, call -> provinces(call.state));
        table.register("processInsuranceNewPolicy", true, InsuranceServices::newPolicy);
    }

    /** The policies of the session customer, in the summary form of the list. */
    static JsonObject policies(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject p : of(call.state, call.customer())) {
            out.add(wrap("insurance", summary(p)));
        }
        return obj("insurances", out);
    }

    /** The detail of the customer's policy with insurance.requestNumber. */
    static JsonObject policyDetail(Call call) throws ServiceError {
        Customer c = call.customer();
        String request = str(call.body, "insurance.requestNumber", "");
        for (JsonObject p : of(call.state, c)) {
            if (request.equals(str(p, "requestNumber"))) {
                JsonObject detail = summary(p);
                detail.addProperty("description", str(p, "description", ""));
                detail.addProperty("validityDesc", str(p, "validityDesc", ""));
                // The seed's coverages: named in one line (the payment tab's) and listed as the coverage tab reads them.
                JsonArray coverages = new JsonArray();
                StringBuilder named = new StringBuilder();
                for (JsonElement coverage : ServiceTable.list(p, "coverages")) {
                    coverages.add(wrap("insuranceCoverage", coverage.deepCopy()));
                    named.append(named.length() == 0 ? "" : ", ").append(str(coverage.getAsJsonObject(), "description", ""));
                }
                detail.addProperty("coverages", named.toString());
                detail.add("insuranceCoverages", coverages);
                if (p.has("vehicle")) {
                    detail.add("vehicle", obj("sVehicleId", str(p, "vehicle.sVehicleId")));
                }
                detail.add("insuranceCompany", obj("mnemonic", str(p, "company"), "shortDesc", str(p, "company"),
                        "description", str(p, "company"), "insuranceProducts", new JsonArray(),
                        "insuranceCompanyAddress", new JsonObject()));
                JsonArray companies = new JsonArray();
                companies.add(wrap("insuranceCompany", detail.getAsJsonObject("insuranceCompany").deepCopy()));
                detail.add("insuranceCompanies", companies);
                String name = (c.get("lastName") + " " + c.get("firstName")).toUpperCase(Locale.ROOT);
                detail.add("customerOperationPermission", wrap("customerOperation", operation(request, name, c)));
                String account = str(p, "debitAccount", "");
                detail.add("paymentMethod", obj("paymentMethodId", "DEBITO_CUENTA", "mnemonic", "DEBITO_CUENTA",
                        "shortDesc", "Débito en cuenta", "customerOperation", operation(account, name, c)));
                return wrap("insurance", detail);
            }
        }
        throw new ServiceError("INSURANCE_NOT_FOUND", "No existe la póliza " + request);
    }

    /**
     * The monthly installments of the policy of insurance.requestNumber: its premium due on the
     * seed's due day of each month since it started, those before this month paid.
     */
    static JsonObject installments(Call call) throws ServiceError {
        String request = str(call.body, "insurance.requestNumber", "");
        for (JsonObject p : of(call.state, call.customer())) {
            if (request.equals(str(p, "requestNumber"))) {
                JsonArray out = new JsonArray();
                java.time.LocalDate first = call.state.now().toLocalDate().withDayOfMonth(Integer.parseInt(str(p, "dueDay", "10")))
                        .minusMonths(Long.parseLong(str(p, "paidInstallments", "0")));
                for (int n = 0; n <= Integer.parseInt(str(p, "paidInstallments", "0")); n++) {
                    java.time.LocalDate due = first.plusMonths(n);
                    boolean paid = due.isBefore(first.plusMonths(Long.parseLong(str(p, "paidInstallments", "0"))));
                    JsonObject i = obj("installmentNumber", Integer.toString(n + 1), "liAmount", str(p, "premium"),
                            "paymentDueDate", call.state.serviceDate(due),
                            "status.mnemonic", paid ? "PAGADA" : "PENDIENTE", "status.shortDesc", paid ? "Pagada" : "Pendiente");
                    if (paid) {
                        i.addProperty("paymentDate", call.state.serviceDate(due));
                    }
                    out.add(wrap("loanInstallment", i));
                }
                return obj("loanInstallments", out);
            }
        }
        throw new ServiceError("INSURANCE_NOT_FOUND", "No existe la póliza " + request);
    }

    /**
     * Sends the policy of insurance.requestNumber to email.toAddresses: the mail is kept in the
     * state's sent list (insurances.sentEmails), as a mail server would deliver it.
     */
    static JsonObject emailPolicy(Call call) throws ServiceError {
        return email(call, "POLICY");
    }

    /** As emailPolicy, for the document named (the policy, or the certificate of its last payment). */
    static JsonObject email(Call call, String document) throws ServiceError {
        Customer c = call.customer();
        String request = str(call.body, "insurance.requestNumber", str(call.body, "insurance.insurance.requestNumber", ""));
        String to = str(call.body, "email.toAddresses", str(call.body, "email.email.toAddresses", "")).trim();
        if (to.isEmpty() || !to.contains("@")) {
            throw new ServiceError("EMAIL_NOT_VALID", "Dirección de correo no válida");
        }
        for (JsonObject p : of(call.state, c)) {
            if (request.equals(str(p, "requestNumber"))) {
                JsonObject insurances = call.state.data.getAsJsonObject("insurances");
                synchronized (insurances) {
                    if (!insurances.has("sentEmails")) {
                        insurances.add("sentEmails", new JsonArray());
                    }
                    insurances.getAsJsonArray("sentEmails").add(obj("to", to, "policyNumber", str(p, "policyNumber"),
                            "document", document, "sentAt", call.state.serverTime()));
                }
                return obj("email.toAddresses", to);
            }
        }
        throw new ServiceError("INSURANCE_NOT_FOUND", "No existe la póliza " + request);
    }

    /**
     * The payment detail of the vehicle policy of insurance.requestNumber: its detail with the
     * vehicle, and its last paid installment (the premium, paid on the due day) with the next due date.
     */
    static JsonObject paymentDetail(Call call) throws ServiceError {
        JsonObject p = policy(call);
        JsonObject detail = policyDetail(call).getAsJsonObject("insurance");
        detail.add("vehicle", p.getAsJsonObject("vehicle").deepCopy());
        java.time.LocalDate next = call.state.now().toLocalDate().withDayOfMonth(Integer.parseInt(str(p, "dueDay", "10")));
        next = next.isBefore(call.state.now().toLocalDate()) ? next.plusMonths(1) : next;
        String paid = call.state.serviceDate(next.minusMonths(1));
        detail.add("installment", obj("installmentNumber", str(p, "paidInstallments", "0"), "liAmount", str(p, "premium"),
                "paymentDate", paid, "stampDateTime", paid, "nextPaymentDueDate", call.state.serviceDate(next),
                "status.mnemonic", "PAGADA", "status.shortDesc", "Pagada"));
        return wrap("insurance", detail);
    }

    /** The accessories of the policy's vehicle. */
    static JsonObject accessories(Call call) throws ServiceError {
        JsonArray out = new JsonArray();
        for (JsonElement a : ServiceTable.list(policy(call), "accessories")) {
            out.add(wrap("accessory", a.deepCopy()));
        }
        return obj("accessorys", out);
    }

    /** The customer's vehicle policy of insurance.requestNumber. */
    private static JsonObject policy(Call call) throws ServiceError {
        String request = str(call.body, "insurance.requestNumber", "");
        for (JsonObject p : of(call.state, call.customer())) {
            if (request.equals(str(p, "requestNumber")) && p.has("vehicle")) {
                return p;
            }
        }
        throw new ServiceError("INSURANCE_NOT_FOUND", "No existe la póliza " + request);
    }

    /**
     * The session customer as the core banking system holds it (TransferServices: name, document, CUIT) and as the
     * new insurance reads it: address (the seed's insurances.addresses), phone, e-mail and bank segment.
     */
    static JsonObject customerCobis(Call call) {
        Customer c = call.customer();
        JsonObject customer = PaymentServices.customer(c.get("identificationNumber"));
        TransferServices.customerCobis(call).getAsJsonObject("customer").entrySet().forEach(e -> customer.add(e.getKey(), e.getValue()));
        customer.add("contactPhone", obj("phoneNumber", c.get("phone")));
        customer.add("electronicsContact", obj("emailAddressComplete", c.get("email")));
        for (JsonElement e : ServiceTable.list(call.state.data, "insurances.addresses")) {
            if (c.get("customerId").equals(str(e.getAsJsonObject(), "customerId"))) {
                customer.add("address", e.deepCopy());
            }
        }
        return obj("customer", customer, "bankSegment", obj("segment", c.get("institution.bankSegment"),
                "descSegment", c.get("institution.segment")));
    }

    /**
     * The companies that quote insuranceType.mnemonic (the seed's offers of that type: a company,
     * its product and the product's plans) and the customer's accounts that can pay the premium.
     */
    static JsonObject quotation(Call call) throws ServiceError {
        Customer c = call.customer();
        String type = str(call.body, "insuranceType.mnemonic", "");
        JsonArray companies = new JsonArray();
        for (JsonElement e : ServiceTable.list(call.state.data, "insurances.offers")) {
            JsonObject offer = e.getAsJsonObject();
            if (!type.equals(str(offer, "type"))) {
                continue;
            }
            JsonArray plans = new JsonArray();
            for (JsonElement seed : offer.getAsJsonArray("plans")) {
                JsonObject plan = seed.getAsJsonObject().deepCopy();
                JsonArray coverages = new JsonArray();
                for (JsonElement coverage : ServiceTable.list(plan, "coverages")) {
                    coverages.add(wrap("insuranceCoverage", coverage.deepCopy()));
                }
                plan.remove("coverages");
                plan.add("insuranceCoverages", coverages);
                plans.add(wrap("insurancePlan", plan));
            }
            JsonArray products = new JsonArray();
            products.add(wrap("insuranceProduct", obj("abbreviation", str(offer, "product"), "description", str(offer, "product"),
                    "paymentMethods", new JsonArray(), "insurancePlans", plans, "insuranceCompanyLinkTyC", obj("mnemonic", "TYC", "longDesc", str(offer, "termsLink")))));
            companies.add(wrap("insuranceCompany", obj("description", str(offer, "company"), "insuranceProducts", products,
                    "insuranceCompanyAddress", new JsonObject())));
        }
        if (companies.size() == 0) {
            throw new ServiceError("NO_QUOTATION", "No hay compañías que coticen el seguro " + type);
        }
        String name = (c.get("lastName") + " " + c.get("firstName")).toUpperCase(Locale.ROOT);
        JsonArray permissions = new JsonArray();
        for (JsonElement a : c.list("accounts")) {
            JsonObject account = a.getAsJsonObject();
            JsonObject operation = operation(str(account, "number"), name, c);
            // Each account's own label: its subproduct and currency ("CA $", "CA U$S", "CC $").
            String sub = str(LoanServices.sub(call, account), "shortDesc");
            operation.add("subproduct", obj("mnemonic", sub, "shortDesc", sub + " "
                    + str(ServiceTable.object(call.state.data, "currencies." + str(account, "currency")), "shortDesc")));
            permissions.add(wrap("customerOperationPermission", obj("customerOperation", operation)));
        }
        JsonArray insurances = new JsonArray();
        insurances.add(wrap("insurance", obj("insuranceType", obj("mnemonic", type), "insuranceCompanies", companies)));
        return obj("customerOperationPermissions", permissions, "insurances", insurances);
    }

    /** The provinces of an address (the seed's insurances.provinces). */
    static JsonObject provinces(BankState state) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ServiceTable.list(state.data, "insurances.provinces")) {
            out.add(wrap("provinceCode", e.deepCopy()));
        }
        return obj("provinceCodes", out);
    }

    /**
     * Takes out the plan insurancePlan.sInsurancePlanId of a seeded offer for the session customer:
     * a new policy in the state, "En trámite", paid from customerOperationPermission's account; the reply gives its
     * insurance.requestNumber, as InsuranceStatusCallback2 reads it.
     */
    static JsonObject newPolicy(Call call) throws ServiceError {
        Customer c = call.customer();
        String planId = str(call.body, "insurancePlan.sInsurancePlanId", "");
        // The contact the customer chose on the data step (the own phone or the one typed as "Otro teléfono").
        String phone = "";
        for (JsonElement contact : ServiceTable.list(call.body, "customerContacts")) {
            phone = str(contact.getAsJsonObject(), "customerContacts.spaceForPhone", phone);
        }
        for (JsonElement e : ServiceTable.list(call.state.data, "insurances.offers")) {
            JsonObject offer = e.getAsJsonObject();
            for (JsonElement plan : offer.getAsJsonArray("plans")) {
                if (!planId.equals(str(plan.getAsJsonObject(), "sInsurancePlanId"))) {
                    continue;
                }
                synchronized (call.state) {
                    JsonArray policies = call.state.data.getAsJsonObject("insurances").getAsJsonArray("policies");
                    String request = "SR-" + (88001 + policies.size());
                    JsonObject policy = obj("customerId", c.get("customerId"), "requestNumber", request,
                            "policyNumber", "POL-" + (500001 + policies.size()), "categoryCode", str(offer, "type"),
                            "categoryDesc", str(call.body, "insurance.insuranceType.shortDesc", str(offer, "type")),
                            "status", "En trámite", "code", planId, "codeDesc", str(plan.getAsJsonObject(), "description"),
                            "company", str(offer, "company"), "description", str(offer, "product"),
                            "premium", str(plan.getAsJsonObject(), "fixedPremium"),
                            "coverages", ServiceTable.list(plan.getAsJsonObject(), "coverages").deepCopy(),
                            "debitAccount", str(call.body, "customerOperationPermission.customerOperation.operationId", ""),
                            "contactPhone", phone);
                    policies.add(policy);
                    return wrap("insurance", obj("requestNumber", request));
                }
            }
        }
        throw new ServiceError("PLAN_NOT_FOUND", "No existe el plan " + planId);
    }

    private static JsonObject operation(String operationId, String name, Customer c) {
        JsonObject customer = PaymentServices.customer(c.get("identificationNumber"));
        customer.addProperty("name", name);
        return obj("operationId", operationId,
                "ownershipCuits", PaymentServices.owner(c.get("identificationNumber")),
                "subproduct.mnemonic", "", "currency.mnemonic", "ARS", "customer", customer,
                "customerOperationRelated.subproduct.mnemonic", "", "brand", new JsonObject(), "type", new JsonObject());
    }

    private static JsonObject summary(JsonObject p) {
        return obj("requestNumber", str(p, "requestNumber"),
                "policyNumber", str(p, "policyNumber"),
                "categoryCode", str(p, "categoryCode"),
                "categoryDesc", str(p, "categoryDesc"),
                "status", obj("mnemonic", str(p, "status"), "shortDesc", str(p, "status")),
                "insuranceCode", obj("mnemonic", str(p, "code"), "shortDesc", str(p, "codeDesc")),
                "insuranceType", obj("mnemonic", str(p, "categoryCode"), "shortDesc", str(p, "categoryDesc")));
    }

    private static java.util.List<JsonObject> of(BankState state, Customer c) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : ServiceTable.list(state.data, "insurances.policies")) {
            if (c.get("customerId").equals(str(e.getAsJsonObject(), "customerId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
