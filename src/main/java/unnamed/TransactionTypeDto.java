package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data Transfer Object for transaction type information.
 */
public class TransactionTypeDto {
    @Expose
    @SerializedName("mnemonic")
    public String mnemonic;

    @Expose
    @SerializedName("originalCodes")
    public String originalCodes;
}
