/*
 * Holds the barcode service's company fields and turns them into the PMC screens' EftOriginCompany
 * through a Gson JSON round trip. equals, hashCode and toString look only at the id, the customer
 * name and the label. The customer id, the category and the three InsuranceCompany2 fields are
 * ignored, so two instances that differ only in those fields compare equal and hash alike.
 */
package unnamed;

import ar.bramevan.custom.pmc.model.CompanyCategory;
import ar.bramevan.custom.pmc.model.EftOriginCompany;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The company of an invoice found by its barcode, as the barcode service sends it under
 * "eftOriginCompany". Compared by its id, name and label.
 */
public final class InvoiceCompany {
    @Nullable
    public String eftOriginCompanyId;
    @Nullable
    public String label;
    @Nullable
    public String originCustomerName;
    @Nullable
    public OriginCustomerId originCustomerId;
    @Nullable
    public CompanyCategory companyCategory;
    @Nullable
    public InsuranceCompany2 paymentType;
    @Nullable
    public InsuranceCompany2 typeAllowableAmount;
    @Nullable
    public InsuranceCompany2 barCodeCompanyType;

    /**
     * The same company as the PMC screens' model: the service's fields are carried over by name.
     */
    @NotNull
    public final EftOriginCompany toEftOriginCompany() {
        Gson gson = new Gson();
        // The object is written to JSON and read back as EftOriginCompany. Only fields whose JSON
        // names match in both classes carry over; any other field keeps its default.
        EftOriginCompany company = gson.fromJson(gson.toJson(this), EftOriginCompany.class);
        // A null result is replaced by an empty company, so callers never get null back.
        return company != null ? company : new EftOriginCompany();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof InvoiceCompany)) return false;
        InvoiceCompany that = (InvoiceCompany) other;
        // Intrinsics.areEqual treats two nulls as equal, so two companies with null ids can still
        // be equal.
        return Intrinsics.areEqual(eftOriginCompanyId, that.eftOriginCompanyId)
                && Intrinsics.areEqual(originCustomerName, that.originCustomerName)
                && Intrinsics.areEqual(label, that.label);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, with 0 for a null, so equal objects get equal
        // hashes. With all three null the result is 31 * (31 * 0 + 0) + 0 = 0.
        int result = eftOriginCompanyId != null ? eftOriginCompanyId.hashCode() : 0;
        result = 31 * result + (originCustomerName != null ? originCustomerName.hashCode() : 0);
        return 31 * result + (label != null ? label.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "InvoiceCompany(eftOriginCompanyId=" + eftOriginCompanyId + ", originCustomerName="
                + originCustomerName + ", label=" + label + ')';
    }
}
