/*
 * Gson model for a coded value: each of its four string fields is bound to the JSON key of the
 * same name and marked for exposure.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeDescription {

	@SerializedName("longDesc")
	@Expose
	public String longDesc;
	@SerializedName("shortDesc")
	@Expose
	public String shortDesc;
	@SerializedName("mnemonic")
	@Expose
	public String mnemonic;
	@SerializedName("originalCodes")
	@Expose
	public String originalCodes;
}
