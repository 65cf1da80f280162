/*
 * An immutable pair of mnemonic and short description with value equality over both fields, so it
 * can take part in Address2 equality and hashing.
 */
package unnamed;

import java.util.Objects;

/**
 * A province of an address: its mnemonic and description. Compared by value, as part of an Address2.
 */
public final class ProvinceInfo {
    public final String mnemonic;
    public final String shortDesc;

    public ProvinceInfo(String mnemonic, String shortDesc) {
        this.mnemonic = mnemonic;
        this.shortDesc = shortDesc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProvinceInfo)) {
            return false;
        }
        ProvinceInfo that = (ProvinceInfo) other;
        // Objects.equals accepts null on either side, so two provinces whose fields are both null
        // are equal.
        return Objects.equals(mnemonic, that.mnemonic) && Objects.equals(shortDesc, that.shortDesc);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same two fields keeps equal provinces hashing alike.
        return Objects.hash(mnemonic, shortDesc);
    }

    @Override
    public String toString() {
        return "ProvinceInfo(mnemonic=" + mnemonic + ", shortDesc=" + shortDesc + ')';
    }
}
