/*
 * Value pairing a total byte count with a map of pack states, compared and hashed by both fields.
 */
package unnamed;

import java.util.Map;

public final class AssetPackStates extends AssetPackStatesBase {

    public final long totalBytes;
    public final Map packStates;

    public AssetPackStates(long totalBytes, Map packStates) {
        this.totalBytes = totalBytes;
        this.packStates = packStates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AssetPackStatesBase) {
            AssetPackStates that = (AssetPackStates) obj;
            // Two instances are equal only when the byte totals match and the maps are equal by
            // Map.equals.
            return (this.totalBytes == that.totalBytes)
                    && (this.packStates.equals(that.packStates));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the long into the hash: the high 32 bits are XORed onto the low ones and ^=
        // narrows the result to int, e.g. totalBytes 2^32+5 gives 2^32+4 and contributes 4.
        h$ ^= (this.totalBytes >>> 32) ^ this.totalBytes;
        h$ *= 1000003;
        h$ ^= this.packStates.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        final long totalBytes = this.totalBytes;
        final String packStates = this.packStates.toString();
        // 61 covers the 41 fixed characters plus up to 20 for the long, so the builder needs no
        // regrowth beyond the map text.
        StringBuilder sbr = new StringBuilder(61 + packStates.length()).append("AssetPackStates{totalBytes=").append(totalBytes).append(", ").append("packStates=").append(packStates);
        sbr.append("}");
        return sbr.toString();
    }

}
