/*
 * An EnumJsonStructure with the root path personType and nothing else added; it does not implement
 * Parcelable.
 */
package ar.bramevan.communication.services.common.entities;

import androidx.annotation.NonNull;

public class PersonType extends EnumJsonStructure {

    public PersonType() {
        super();
    }

    @NonNull
    @Override
    public String getRootPath() {
        return "personType";
    }
}
