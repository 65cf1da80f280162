/*
 * Plain Gson data holder that pairs a bank with an institution identifier, under the JSON keys
 * "bank" and "sIntitutionId".
 */
package unnamed;

import ar.bramevan.model.Bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankInstitution {

    @Expose
    @SerializedName("bank")
    public Bank bank;

    @SerializedName("sIntitutionId")
    @Expose
    public String sIntitutionId;
}
