/*
 * Gson maps a JSON object's "institution" field onto the BankInstitution field.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstitutionWrapper {

    @SerializedName("institution")
    @Expose
    public BankInstitution institution;

}
