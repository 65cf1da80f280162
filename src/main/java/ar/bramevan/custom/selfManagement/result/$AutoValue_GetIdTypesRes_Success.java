/*
 * Holds the result of a successful identification-type lookup as one final list of EnumItem
 * values. The constructor rejects a null list, and toString, equals and hashCode all derive from
 * that list alone.
 */
package ar.bramevan.custom.selfManagement.result;

import ar.bramevan.model.EnumItem;

import java.util.ArrayList;

import unnamed.CommonHelpers;

public abstract class $AutoValue_GetIdTypesRes_Success extends GetIdTypesRes.Success {

    public final ArrayList<EnumItem> identificationTypes;

    public $AutoValue_GetIdTypesRes_Success(
            ArrayList<EnumItem> identificationTypes) {
        // Rejecting null here lets equals and hashCode call the list's methods without guarding
        // them. The list is stored by reference, so later changes to it also change what equals,
        // hashCode and toString report.
        if (identificationTypes == null) {
            throw new NullPointerException("Null identificationTypes");
        }
        this.identificationTypes = identificationTypes;
    }

    @Override
    public String toString() {
        return CommonHelpers.newStringBuilder("Success{identificationTypes=").append(identificationTypes)
                .append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetIdTypesRes.Success) {
            $AutoValue_GetIdTypesRes_Success that = ($AutoValue_GetIdTypesRes_Success) o;
            return (this.identificationTypes.equals(that.identificationTypes));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // With a single field the hash is 1000003 XOR the list hash. For example, an empty
        // ArrayList hashes to 1, which gives 1000002.
        h$ ^= identificationTypes.hashCode();
        return h$;
    }

}
