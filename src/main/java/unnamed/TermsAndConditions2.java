/*
 * Holds one record of seven non-null fields, five strings and two string lists, mapped to
 * snake_case JSON keys through Gson's SerializedName annotations. The constructor rejects null for
 * any argument before assigning anything. equals, hashCode and toString each cover all seven
 * fields, so two instances with equal field values compare equal and hash alike.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TermsAndConditions2 {

    @SerializedName("id")
    @NotNull
    public String id;

    /**
     * internal_values and original_codes are the only list-valued keys; every other key maps to a
     * single string.
     */
    @SerializedName("internal_values")
    @NotNull
    public List<String> internalValues;

    @SerializedName("long_desc")
    @NotNull
    public String longDescription;

    @SerializedName("mnemotecnic")
    @NotNull
    public String mnemotecnic;

    @SerializedName("name")
    @NotNull
    public String name;

    @SerializedName("original_codes")
    @NotNull
    public List<String> originalCodes;

    @SerializedName("short_desc")
    @NotNull
    public String shortDescription;

    public TermsAndConditions2(@NotNull String id, @NotNull List<String> internalValues, @NotNull String longDescription,
                               @NotNull String mnemotecnic, @NotNull String name, @NotNull List<String> originalCodes,
                               @NotNull String shortDescription) {
        // Each check throws as soon as its argument is null and names that parameter, so a
        // half-assigned instance is never built through this constructor.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(internalValues, "internalValues");
        Intrinsics.checkNotNullParameter(longDescription, "longDescription");
        Intrinsics.checkNotNullParameter(mnemotecnic, "mnemotecnic");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(originalCodes, "originalCodes");
        Intrinsics.checkNotNullParameter(shortDescription, "shortDescription");
        this.id = id;
        this.internalValues = internalValues;
        this.longDescription = longDescription;
        this.mnemotecnic = mnemotecnic;
        this.name = name;
        this.originalCodes = originalCodes;
        this.shortDescription = shortDescription;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once; null and any other type fail the instanceof test and
        // return false.
        if (this == other) {
            return true;
        } else if (!(other instanceof TermsAndConditions2)) {
            return false;
        } else {
            TermsAndConditions2 terms = (TermsAndConditions2)other;
            // Fields are compared in declaration order and the first mismatch returns false;
            // areEqual accepts null on either side, and lists compare element by element through
            // their own equals.
            if (!Intrinsics.areEqual(this.id, terms.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.internalValues, terms.internalValues)) {
                return false;
            } else if (!Intrinsics.areEqual(this.longDescription, terms.longDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mnemotecnic, terms.mnemotecnic)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, terms.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.originalCodes, terms.originalCodes)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.shortDescription, terms.shortDescription);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the seven field hashes in declaration order with multiplier 31, letting int
        // overflow wrap. For example, if id hashes to 1 and internalValues to 2, the first step
        // gives 1*31+2 = 33 before longDescription is added.
        int result = this.id.hashCode();
        // Each of these lines applies two fold steps, keeping the same field order that equals
        // uses.
        result = (result * 31 + this.internalValues.hashCode()) * 31 + this.longDescription.hashCode();
        result = (result * 31 + this.mnemotecnic.hashCode()) * 31 + this.name.hashCode();
        result = (result * 31 + this.originalCodes.hashCode()) * 31 + this.shortDescription.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Builds output of the form TermsAndConditions(id=..., internalValues=[...], ...,
        // shortDescription=...), with each list printed by its own toString.
        StringBuilder tmp = new StringBuilder();
        tmp.append("TermsAndConditions(id=").append(this.id).append(", internalValues=").append(this.internalValues);
        tmp.append(", longDescription=").append(this.longDescription).append(", mnemotecnic=");
        tmp.append(this.mnemotecnic).append(", name=").append(this.name).append(", originalCodes=");
        return tmp.append(this.originalCodes).append(", shortDescription=").append(this.shortDescription).append(')').toString();
    }
}
