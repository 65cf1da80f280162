/*
 * Request for the processFundRescueApplication service, version 1.3. The constructor folds the
 * account, fund, mutual fund, user and quotation together with the header params into one body,
 * keeps the given security header, and sets a fixed feature id as metadata. Each part is returned
 * by the matching MessageBuilder getter.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.FairShareQuotation;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class FundRescueRequest extends MessageBuilder {

	public static final String VERSION 		= "1.3";
	public static final String SERVICE_NAME 	= "processFundRescueApplication";

	public AccountFundParams body;
	public SecurityHeader security;
	public FeatureIdParams metadata;

	@NonNull
    @Override
	public String getServiceName() {
		return SERVICE_NAME;
	}

	@NonNull
	@Override
	public String getVersion() {
		return VERSION;
	}

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    public FundRescueRequest(GenericParamsBuilder parametersHeader, Account account, Fund fund, MutualFund mutualFund, SystemUser systemUser,
							 FairShareQuotation fairShareQuotation, SecurityHeader securityHeader) {
        super();
        this.body = new AccountFundParams(parametersHeader, account, fund, mutualFund, systemUser, fairShareQuotation);
        this.security = securityHeader;
        // The feature id is a constant, so every instance carries the same metadata.
        this.metadata = new FeatureIdParams("ROL@RescateFCI");
    }

	@Override
	public JsonBuilderBase getMetadata() {
		return metadata;
	}

	@Override
	public JsonBuilderBase getSecurity() {
		// Unlike requests that send no security section, this one returns the header passed to its
		// constructor.
		return security;
	}
}
