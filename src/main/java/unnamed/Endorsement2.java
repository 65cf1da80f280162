/*
 * Option state whose title is the check id and whose options are the endorsement type list, both
 * required non-null, with value equality over the two fields.
 */
package unnamed;

import java.util.ArrayList;

public final class Endorsement2 extends EmitCheckState.OptionsState {

    public final String checkId;
    public final ArrayList<String> endorsementType;

    public Endorsement2(String checkId, ArrayList<String> endorsementType) {
        if (checkId == null) {
            throw new NullPointerException("Null checkId");
        }
        this.checkId = checkId;
        if (endorsementType == null) {
            throw new NullPointerException("Null endorsementType");
        }
        this.endorsementType = endorsementType;
    }

    @Override
    public String getTitle() {
        return checkId;
    }

    @Override
    public ArrayList<String> getOptions() {
        // Returns the stored list itself, so changes a caller makes to it also change this
        // object's equality and hash.
        return endorsementType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Endorsement2) {
            Endorsement2 that = (Endorsement2) o;
            // Equal only to another Endorsement2 with the same check id and an equal list,
            // compared element by element in order.
            return (this.checkId.equals(that.checkId))
                    && (this.endorsementType.equals(that.endorsementType));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.checkId.hashCode();
        h$ *= 1000003;
        h$ ^= this.endorsementType.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Endorse{"
                + "checkId=" + checkId + ", "
                + "endorsementType=" + endorsementType
                + "}";
    }

}
