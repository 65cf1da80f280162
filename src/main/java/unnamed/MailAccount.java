/*
 * Gson-mapped shipping-means record whose JSON keys are given by SerializedName, with value
 * equality over all eight fields. Gson can fill the fields without calling the constructor, so the
 * constructor's null checks apply only to direct construction.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MailAccount {

    @SerializedName("means_shipping_id")
    @NotNull
    public String shippingId;

    @SerializedName("means_shipping_type_id")
    @NotNull
    public String shippingTypeId;

    @SerializedName("means_shipping_type_name")
    @NotNull
    public String shippingTypeName;

    @SerializedName("means_shipping_value")
    @NotNull
    public String shippingValue;

    @SerializedName("means_shipping_default")
    @NotNull
    public String shippingDefault;

    /**
     * Parsed by Gson's Date handling, so the accepted text format depends on how the Gson instance
     * is configured.
     */
    @SerializedName("create_date")
    @NotNull
    public Date createData;

    @SerializedName("updated_date")
    @NotNull
    public Date updatedDate;

    @SerializedName("associated")
    @NotNull
    public String associated;

    public MailAccount(
            @NotNull String shippingId,
            @NotNull String shippingTypeId,
            @NotNull String shippingTypeName,
            @NotNull String shippingValue,
            @NotNull String shippingDefault,
            @NotNull Date createData,
            @NotNull Date updatedDate,
            @NotNull String associated
    ) {
        super();
        // Each check throws, naming the parameter, before any field is assigned. A rejected call
        // therefore never yields a partly filled object.
        Intrinsics.checkNotNullParameter(shippingId, "shippingId");
        Intrinsics.checkNotNullParameter(shippingTypeId, "shippingTypeId");
        Intrinsics.checkNotNullParameter(shippingTypeName, "shippingTypeName");
        Intrinsics.checkNotNullParameter(shippingValue, "shippingValue");
        Intrinsics.checkNotNullParameter(shippingDefault, "shippingDefault");
        Intrinsics.checkNotNullParameter(createData, "createData");
        Intrinsics.checkNotNullParameter(updatedDate, "updatedDate");
        Intrinsics.checkNotNullParameter(associated, "associated");

        this.shippingId = shippingId;
        this.shippingTypeId = shippingTypeId;
        this.shippingTypeName = shippingTypeName;
        this.shippingValue = shippingValue;
        this.shippingDefault = shippingDefault;
        this.createData = createData;
        this.updatedDate = updatedDate;
        this.associated = associated;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity shortcut first. Then fields are compared in declaration order with null-safe
        // Intrinsics.areEqual, returning false at the first mismatch; instanceof also rejects
        // null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MailAccount)) {
            return false;
        }
        MailAccount that = (MailAccount) other;

        if (!Intrinsics.areEqual(this.shippingId, that.shippingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shippingTypeId, that.shippingTypeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shippingTypeName, that.shippingTypeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shippingValue, that.shippingValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shippingDefault, that.shippingDefault)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createData, that.createData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedDate, that.updatedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.associated, that.associated)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order as equals, and int overflow wraps silently.
        // shippingId, createData, updatedDate and associated are dereferenced directly, so they
        // must be non-null. Example of the last three steps: with result 0 before createData and
        // hashes 2, 3 and 5, you get (2+0)*31=62, then (3+62)*31=2015, then 5+2015=2020.
        int result = shippingId.hashCode() * 31;
        result = CommonHelpers.hashTimes(shippingTypeId, result, 31);
        result = CommonHelpers.hashTimes(shippingTypeName, result, 31);
        result = CommonHelpers.hashTimes(shippingValue, result, 31);
        result = CommonHelpers.hashTimes(shippingDefault, result, 31);
        result = (createData.hashCode() + result) * 31;
        result = (updatedDate.hashCode() + result) * 31;
        result = associated.hashCode() + result;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // Produces the form MailAccount(shippingId=a, shippingTypeId=b, ..., associated=h). Dates
        // are printed with Date.toString.
        StringBuilder sb = CommonHelpers.newBuilderWithString("MailAccount(shippingId=");
        sb.append(shippingId);
        sb.append(", shippingTypeId=");
        sb.append(shippingTypeId);
        sb.append(", shippingTypeName=");
        sb.append(shippingTypeName);
        sb.append(", shippingValue=");
        sb.append(shippingValue);
        sb.append(", shippingDefault=");
        sb.append(shippingDefault);
        sb.append(", createData=");
        sb.append(createData);
        sb.append(", updatedDate=");
        sb.append(updatedDate);
        sb.append(", associated=");
        sb.append(associated);
        sb.append(')');
        return sb.toString();
    }
}
