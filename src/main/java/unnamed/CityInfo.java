package unnamed;

import java.util.Objects;

/**
 * The city of an address: its mnemonic, the province it belongs to and its description (the
 * text shown, e.g. in the card shipping details). Compared by value, as part of an Address2.
 */
public final class CityInfo {
    public final String mnemonic;
    public final ProvinceInfo province;
    public final String shortDesc;

    public CityInfo(String mnemonic, ProvinceInfo province, String shortDesc) {
        this.mnemonic = mnemonic;
        this.province = province;
        this.shortDesc = shortDesc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CityInfo)) {
            return false;
        }
        CityInfo that = (CityInfo) other;
        return Objects.equals(mnemonic, that.mnemonic) && Objects.equals(province, that.province)
                && Objects.equals(shortDesc, that.shortDesc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mnemonic, province, shortDesc);
    }

    @Override
    public String toString() {
        return "CityInfo(mnemonic=" + mnemonic + ", province=" + province + ", shortDesc=" + shortDesc + ')';
    }
}
