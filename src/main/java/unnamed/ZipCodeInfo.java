package unnamed;

import java.util.Objects;

/**
 * The zip code of an address: its code and description. Compared by value, as part of an Address2.
 */
public final class ZipCodeInfo {
    public final String code;
    public final String shortDesc;

    public ZipCodeInfo(String code, String shortDesc) {
        this.code = code;
        this.shortDesc = shortDesc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZipCodeInfo)) {
            return false;
        }
        ZipCodeInfo that = (ZipCodeInfo) other;
        return Objects.equals(code, that.code) && Objects.equals(shortDesc, that.shortDesc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, shortDesc);
    }

    @Override
    public String toString() {
        return "ZipCodeInfo(code=" + code + ", shortDesc=" + shortDesc + ')';
    }
}
