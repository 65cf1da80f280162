/*
 * Request message for the "processInsuranceNewPolicy" service, version "1.0". Metadata is built
 * from an id token, security is a caller-supplied header, and the body is assembled from insurance
 * entities. The constructor does the conversion: it types and fills the generic totalAmount and
 * isEmailNew parameters, copies only the company address into a fresh InsuranceCompany, turns the
 * contact and coverage lists into JSON arrays up front, and wraps the insurance type in a new
 * Insurance. getBody returns an anonymous builder that, when built, merges each entity under its
 * own key and puts the two prebuilt arrays as values.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerContacts;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.communication.services.common.entities.InsuranceCoverage;
import ar.bramevan.communication.services.common.entities.InsurancePlan;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.insurances.model.Insurance;
import ar.bramevan.custom.insurances.model.PaymentMethod;

import java.util.ArrayList;

public class InsuranceNewPolicyRequest extends MessageBuilder {
    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "processInsuranceNewPolicy";
    /**
     * The fields are public and the body builder reads them only when it builds, so changes made
     * after construction still reach the JSON if they happen before buildJson runs.
     */
    public ExecutingOperatorBody metadata;
    public SecurityHeader security;
    public GenericParamsBuilder generic;
    public InsuranceCompany insuranceCompany;
    public PaymentMethod paymentMethod;
    public InsurancePlan insurancePlan;
    public BankSegment bankSegment;
    public Customer customer;
    public JsonArray customerContacts;
    public CustomerOperationPermission customerOperationPermission;
    public Address address;
    public JsonArray insuranceCoverages;
    public Insurance insurance;

    @Override
    public JsonBuilderBase getBody() {
        // Each call gives a new builder that reads the outer fields at build time rather than
        // copying them.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                this.mergeFrom("generic", InsuranceNewPolicyRequest.this.generic);
                this.mergeFrom("insuranceCompany", InsuranceNewPolicyRequest.this.insuranceCompany);
                this.mergeFrom("paymentMethod", InsuranceNewPolicyRequest.this.paymentMethod);
                this.mergeFrom("insurancePlan", InsuranceNewPolicyRequest.this.insurancePlan);
                this.mergeFrom("bankSegment", InsuranceNewPolicyRequest.this.bankSegment);
                // customerContacts and insuranceCoverages are already JsonArrays, so they go in
                // through putValue; the other fields are builders and go through mergeFrom.
                this.putValue("customerContacts", InsuranceNewPolicyRequest.this.customerContacts);
                this.mergeFrom("customerOperationPermission", InsuranceNewPolicyRequest.this.customerOperationPermission);
                this.mergeFrom("address", InsuranceNewPolicyRequest.this.address);
                this.putValue("insuranceCoverages", InsuranceNewPolicyRequest.this.insuranceCoverages);
                this.mergeFrom("insurance", InsuranceNewPolicyRequest.this.insurance);
                this.mergeFrom("customer", InsuranceNewPolicyRequest.this.customer);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return this.security;
    }

    @Override
    @NonNull
    public String getServiceName() {
        // Returns the literal rather than SERVICE_NAME, so both must be changed together.
        return "processInsuranceNewPolicy";
    }

    @Override
    @NonNull
    public String getVersion() {
        return "1.0";
    }

    public InsuranceNewPolicyRequest(String idToken, SecurityHeader security, String amount, String isEmailNew, InsuranceCompany insuranceCompany, PaymentMethod paymentMethod, InsurancePlan insurancePlan, BankSegment bankSegment, Customer customer, ArrayList<CustomerContacts> customerContacts2, CustomerOperationPermission customerOperationPermission, Address address, ArrayList<InsuranceCoverage> insuranceCoverages2, InsuranceType insuranceType) {
        this.metadata = new ExecutingOperatorBody(idToken);
        this.security = security;
        this.generic = new GenericParamsBuilder();
        // Each generic value is paired with a "type" attribute on its slash-separated path.
        // isEmailNew is declared java.lang.Boolean while its value is passed in as a String.
        this.generic.addAttribute("/generic/totalAmount", new XmlNode.Attribute2("type", "java.lang.String"));
        this.generic.putValue("generic.totalAmount", amount);
        this.generic.addAttribute("/generic/isEmailNew", new XmlNode.Attribute2("type", "java.lang.Boolean"));
        this.generic.putValue("generic.isEmailNew", isEmailNew);
        // Only insuranceCompanyAddress is carried over and the passed company's other fields are
        // dropped; a null insuranceCompany argument throws NullPointerException here.
        this.insuranceCompany = new InsuranceCompany();
        this.insuranceCompany.insuranceCompanyAddress = insuranceCompany.insuranceCompanyAddress;
        this.paymentMethod = paymentMethod;
        this.insurancePlan = insurancePlan;
        this.bankSegment = bankSegment;
        this.customer = customer;
        JsonArray customerContactsJson = new JsonArray();
        // Calls buildJson on each contact before adding its json, so the array holds built
        // objects; an empty list gives an empty array.
        for (int i = 0; i < customerContacts2.size(); ++i) {
            CustomerContacts contact = customerContacts2.get(i);
            contact.buildJson();
            customerContactsJson.add(contact.json);
        }
        this.customerContacts = customerContactsJson;
        this.customerOperationPermission = customerOperationPermission;
        this.address = address;
        JsonArray insuranceCoveragesJson = new JsonArray();
        for (int i = 0; i < insuranceCoverages2.size(); ++i) {
            InsuranceCoverage coverage = insuranceCoverages2.get(i);
            coverage.buildJson();
            insuranceCoveragesJson.add(coverage.json);
        }
        this.insuranceCoverages = insuranceCoveragesJson;
        // The body's insurance entry carries only the given insurance type.
        this.insurance = new Insurance();
        this.insurance.insuranceType = insuranceType;
    }
}
