/*
 * Gathers an account, fund, mutual fund, generic parameters, system user and fair share quotation,
 * and writes each into the JSON under its own key when buildJson runs. The constructor takes the
 * generic builder first, but buildJson writes the keys in a fixed order: account, fund, generic,
 * mutualFund, systemUser, fairShareQuotation.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.FairShareQuotation;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class AccountFundParams extends JsonBuilderBase {
	public Account account;
	public Fund fund;
	public MutualFund mutualFund;
	public GenericParamsBuilder generic;
	public SystemUser systemUser;
	public FairShareQuotation fairShareQuotation;

	/**
	 * Only stores the six references; nothing is written to the JSON until buildJson is called.
	 */
	public AccountFundParams(GenericParamsBuilder generic, Account account, Fund fund, MutualFund mutualFund, SystemUser systemUser, FairShareQuotation fairShareQuotation) {
		this.account = account;
		this.fund = fund;
		this.mutualFund = mutualFund;
		this.generic = generic;
		this.systemUser = systemUser;
		this.fairShareQuotation = fairShareQuotation;
	}

	@Override
	public void buildJson() {
		mergeFrom("account", account);
		mergeFrom("fund", fund);
		mergeFrom("generic", generic);
		mergeFrom("mutualFund", mutualFund);
		mergeFrom("systemUser", systemUser);
		mergeFrom("fairShareQuotation", fairShareQuotation);
	}
}
