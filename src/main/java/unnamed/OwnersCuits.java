/*
 * Value object that wraps a list of CUIT strings, with equality, hash and text form all based on
 * the list contents.
 */
package unnamed;

import java.util.ArrayList;

public final class OwnersCuits extends ValueModel {

    public final ArrayList<String> cuits;

    public OwnersCuits(ArrayList<String> cuits) {
        // A null list is rejected with a NullPointerException, so cuits is never null afterwards.
        if (cuits != null) {
            this.cuits = cuits;
            return;
        }
        throw new NullPointerException("Null cuits");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ValueModel) {
            return this.cuits.equals(((OwnersCuits) ((ValueModel) obj)).cuits);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The list hash is XORed with 1000003, so equal lists give equal hashes.
        return this.cuits.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("OwnersCuits{cuits=").append(this.cuits).append("}").toString();
    }
}
