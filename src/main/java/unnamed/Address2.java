/*
 * Immutable address value that turns its fields into two display strings. getSanitizedExactAddress
 * cleans the free-text exactAddress into space-separated words. getDisplayAddress builds a short
 * street line with the house number partly masked and floor and apartment appended. equals,
 * hashCode and toString cover all eleven fields, isLoading included, and the Companion holds no
 * members.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class Address2 {

    @NotNull
    public static final AddressCompanion Companion = new AddressCompanion(null);

    @Nullable
    public final String floor;

    @Nullable
    public final String houseNumber;

    @Nullable
    public final String office;

    @Nullable
    public final String province;

    @Nullable
    public final String street;

    @Nullable
    public final ZipCodeInfo zipCode;

    @Nullable
    public final CityInfo city;

    @Nullable
    public final String apartment;
    public final boolean isLoading;

    @Nullable
    public final String exactAddress;

    @Nullable
    public final String locality;

    public Address2(@Nullable String floor, @Nullable String houseNumber, @Nullable String office, @Nullable String province, @Nullable String street, @Nullable ZipCodeInfo zipCode, @Nullable CityInfo city, @Nullable String apartment, boolean isLoading, @Nullable String exactAddress, @Nullable String locality) {
        this.floor = floor;
        this.houseNumber = houseNumber;
        this.office = office;
        this.province = province;
        this.street = street;
        this.zipCode = zipCode;
        this.city = city;
        this.apartment = apartment;
        this.isLoading = isLoading;
        this.exactAddress = exactAddress;
        this.locality = locality;
    }

    @NotNull
    public final String getSanitizedExactAddress() {
        // A null exactAddress is treated as empty; splitting an empty string gives one empty part,
        // so the result is "".
        CharSequence address = this.exactAddress;
        if (address == null) {
            address = "";
        }
        // split on every character outside the allowed set, drop "0" parts and collapse repeated spaces
        Iterable matchEntire = new Regex("[^a-zA-Z0-9\u00f1\u00d1'\u00ba\u00e1\u00e9\u00ed\u00f3\u00fa\u00c1\u00c9\u00cd\u00d3\u00da\u00fc\u00dc.]").split(address, 0);
        ArrayList parts = new ArrayList();
        for (Object part : matchEntire) {
            // Only parts exactly equal to "0" are dropped; "00" or "10" stay. In the example the
            // list becomes "Av.", "Rivadavia", "", "123".
            if (!Intrinsics.areEqual((String) part, "0")) {
                parts.add(part);
            }
        }
        // A limit of -1 means no truncation, so the "..." marker is never added. The example joins
        // to "Av. Rivadavia  123", with two spaces from the empty part.
        String joined = CollectionsKt.joinToString(parts, " ", "", "", -1, "...", null);
        // Collapsing spaces and trimming remove the gaps left by empty parts and by separators at
        // either end, giving "Av. Rivadavia 123".
        return StringsKt.trim(new Regex(" +").replace(joined, " ")).toString();
    }

    @NotNull
    public final String getDisplayAddress() {
        // Stays empty unless the apartment passes the check below, so nothing follows the floor in
        // that case.
        String result = "";
        // While loading, only the street is shown, without number, floor or apartment.
        if (this.isLoading) {
            String street = this.street;
            return street != null ? street : "";
        }
        StringBuilder builder = new StringBuilder();
        String street = this.street;
        // A missing street is shown as "N/A". The house number is always followed by a space, even
        // when floor and apartment add nothing.
        StringBuilder withStreet = builder.append(street != null ? street : "N/A").append(' ');
        String houseNumber = this.houseNumber != null ? this.houseNumber : "";
        // A null houseNumber is treated as empty.
        char[] masked = houseNumber.toCharArray();
        // Traced through the loop below: "12" becomes "*2", "123" becomes "**3", "1234" becomes
        // "1**4" and "12345" becomes "1***5". From four characters on, the first and last
        // characters stay visible.
        int maskLength = houseNumber.length() == 2 ? 1 : houseNumber.length() == 3 ? 2 : houseNumber.length() - 2;
        // mask the house number, leaving its last character visible
        if (houseNumber.length() > 1) {
            for (int index = (houseNumber.length() - maskLength) - 1; index < houseNumber.length() - 1; index++) {
                masked[index] = '*';
            }
        } else if (houseNumber.length() == 1) {
            masked[0] = '*';
        }
        StringBuilder withHouseNumber = withStreet.append(String.copyValueOf(masked)).append(' ');
        String floor = this.floor;
        // An empty or "0" floor is skipped. Floor and apartment are joined with no separator:
        // street "Mitre", number "1234", floor "3" and apartment "B" give "Mitre 1**4 3B".
        StringBuilder withFloor = withHouseNumber.append(floor == null || floor.length() == 0 || Intrinsics.areEqual(this.floor, "0") ? "" : this.floor);
        String apartment = this.apartment;
        if (apartment != null && apartment.length() != 0 && !Intrinsics.areEqual(this.apartment, "0")) {
            result = this.apartment;
        }
        return withFloor.append(result).toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Address2)) {
            return false;
        }
        Address2 address2 = (Address2) obj;
        // zipCode and city are compared through their own equals; null fields are equal only to
        // null.
        return Intrinsics.areEqual(this.floor, address2.floor) && Intrinsics.areEqual(this.houseNumber, address2.houseNumber) && Intrinsics.areEqual(this.office, address2.office) && Intrinsics.areEqual(this.province, address2.province) && Intrinsics.areEqual(this.street, address2.street) && Intrinsics.areEqual(this.zipCode, address2.zipCode) && Intrinsics.areEqual(this.city, address2.city) && Intrinsics.areEqual(this.apartment, address2.apartment) && this.isLoading == address2.isLoading && Intrinsics.areEqual(this.exactAddress, address2.exactAddress) && Intrinsics.areEqual(this.locality, address2.locality);
    }

    public int hashCode() {
        String floor = this.floor;
        // Fields are folded in declaration order with multiplier 31, null counting as 0 and
        // isLoading as 1 or 0, so equal objects always hash alike.
        int result = (floor == null ? 0 : floor.hashCode()) * 31;
        String houseNumber = this.houseNumber;
        result = (result + (houseNumber == null ? 0 : houseNumber.hashCode())) * 31;
        String office = this.office;
        result = (result + (office == null ? 0 : office.hashCode())) * 31;
        String province = this.province;
        result = (result + (province == null ? 0 : province.hashCode())) * 31;
        String street = this.street;
        result = (result + (street == null ? 0 : street.hashCode())) * 31;
        ZipCodeInfo zipCode = this.zipCode;
        result = (result + (zipCode == null ? 0 : zipCode.hashCode())) * 31;
        CityInfo city = this.city;
        result = (result + (city == null ? 0 : city.hashCode())) * 31;
        String apartment = this.apartment;
        result = (result + (apartment == null ? 0 : apartment.hashCode())) * 31;
        result = (result + (this.isLoading ? 1 : 0)) * 31;
        String exactAddress = this.exactAddress;
        result = (result + (exactAddress == null ? 0 : exactAddress.hashCode())) * 31;
        String locality = this.locality;
        return result + (locality != null ? locality.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        // The text begins with "Address(", not with the class name.
        return "Address(floor=" + this.floor + ", houseNumber=" + this.houseNumber + ", office=" + this.office + ", province=" + this.province + ", street=" + this.street + ", zipCode=" + this.zipCode + ", city=" + this.city + ", apartment=" + this.apartment + ", isLoading=" + this.isLoading + ", exactAddress=" + this.exactAddress + ", locality=" + this.locality + ')';
    }

    /**
     * Created once, with null, as Companion; it declares no other members.
     */
    public static final class AddressCompanion {
        public AddressCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
