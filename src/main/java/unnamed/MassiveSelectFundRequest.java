/*
 * Describes one call to the massiveSelectFundByMutualFundAccount service at version 1.2. The body
 * carries the fund code and investor profile, and it sends no metadata or security part.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectFundRequest extends ServiceRequest2 {

	public final static String VERSION = "1.2";

	public final static String SERVICE_NAME = "massiveSelectFundByMutualFundAccount";

	public MutualFundAccountBody payload;

	public MassiveSelectFundRequest(String mutualFundCode, String investorProfile) {
		 this.payload = new MutualFundAccountBody(mutualFundCode, investorProfile);
	}
	
	@NonNull
	@Override
	public String getServiceName() {
		return SERVICE_NAME;
	}

	@Override
	public BaseRequest getMetadata() {
		return null;
	}

	@Override
	public BaseRequest getSecurity() {
		return null;
	}

	@Override
	public BaseRequest getBody() {
		return payload;
	}

	@NonNull
	@Override
	public String getVersion() {
		return VERSION;
	}
}
