/*
 * A Gson data holder with four string fields. Each field is marked @Expose and bound to a JSON key
 * of the same name, and none is checked, so any may stay null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardDigitalArtDto {

    @Expose
    @SerializedName("shortDesc")
    public String shortDesc;

    @Expose
    @SerializedName("longDesc")
    public String longDesc;

    @Expose
    @SerializedName("mnemonic")
    public String mnemonic;

    @Expose
    @SerializedName("originalCodes")
    public String originalCodes;
}
