/*
 * Immutable value holder that pairs a storage-method code with two nullable path strings, and
 * gives them value-based equality, hashing and a readable string form. equals, hashCode and
 * toString all read the same three final fields, so a field added to one of them must be added to
 * the other two as well.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class AssetPackLocation extends EmptyResult {

    public final int packStorageMethod;
    public final String path;
    public final String assetsPath;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof AssetPackLocation) {
            EmptyResult that = (EmptyResult) other;
            if (this.packStorageMethod == ((AssetPackLocation) that).packStorageMethod) {
               String path = this.path;
               AssetPackLocation location = (AssetPackLocation) that;
               // The comparison handles null: two null paths count as equal, but a null path and a
               // non-null path do not. The same rule applies to assetsPath below.
               if ((path == null ? location.path == null : path.equals(location.path))) {
                   String assetsPath = this.assetsPath;
                   if ((assetsPath == null ? location.assetsPath == null : assetsPath.equals(location.assetsPath))) {
                       return true;
                   }
               }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in with XOR and then multiplied by 1000003, and a null string
        // contributes 0. Objects that are equal under equals therefore always get the same hash.
        int hash = ((this.packStorageMethod ^ 1000003) * 1000003);
        String path = this.path;
        String assets = this.assetsPath;
        return ((hash ^ (path == null ? 0 : path.hashCode())) * 1000003) ^ (assets != null ? assets.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int packStorageMethod = this.packStorageMethod;
        String path = this.path;
        String assetsPath = this.assetsPath;
        int pathLen = String.valueOf(path).length();
        int assetsLen = String.valueOf(assetsPath).length();
        // This only presizes the builder. String.valueOf turns null into "null", so a length is
        // always available. The 68 is the 57 characters of fixed labels plus up to eleven
        // characters for the int, such as "-2147483648".
        StringBuilder sb = new StringBuilder(pathLen + 68 + assetsLen);
        sb.append("AssetPackLocation{packStorageMethod=").append(packStorageMethod);
        sb.append(", path=").append(path);
        return CommonHelpers.appendThreeStringsAndGet(sb, ", assetsPath=", assetsPath, "}");
    }

    public AssetPackLocation(int packStorageMethod, @Nullable String path, @Nullable String assetsPath) {
        this.packStorageMethod = packStorageMethod;
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
